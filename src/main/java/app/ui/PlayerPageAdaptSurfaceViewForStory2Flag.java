/*
 * Returns the boolean setting player_page_adapt_surface_view_for_story2 from the primary provider
 * as a boxed Boolean, read afresh each time invoke() is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class PlayerPageAdaptSurfaceViewForStory2Flag extends LambdaBase implements Function0 {

        public PlayerPageAdaptSurfaceViewForStory2Flag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getBoolean(
                31744, "player_page_adapt_surface_view_for_story2", true, false);
        }
    }
