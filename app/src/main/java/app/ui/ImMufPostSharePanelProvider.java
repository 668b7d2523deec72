/*
 * Returns the integer read for key im_muf_post_share_panel_show_author from the primary settings
 * provider, boxed as an Integer for ImMufPostSharePanelGate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImMufPostSharePanelProvider extends Lambda implements Function0 {

    public ImMufPostSharePanelProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "im_muf_post_share_panel_show_author", true));
    }
}
