/*
 * Supplies the boolean for "favorite_state_agent" through getBooleanByMode with mode argument 2;
 * its final argument is true, where the otherwise matching preload-refactor getter passes false.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FavoriteStateAgentGetter extends Lambda<Boolean> implements Function0<Boolean> {
    public FavoriteStateAgentGetter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanByMode(
                31744,
                2,
                "favorite_state_agent",
                true,
                true
        );
    }
}
