/*
 * Defines the "web_container_reuse_clean" event under category "ad_wap_stat", built once at class
 * initialization into EVENT.
 */
package app.ui;

public final class PreloadStatReuseCleanEvent extends EventBase2 {

    public static final EventDefinition2 EVENT;

    static {
        EventBase2 event = new PreloadStatReuseCleanEvent();
        // One-element array holding the group of the five PreloadStatReuseCleanParams fields.
        EventParam5[] params = new EventParam5[1];
        params[0] = event.buildParam(new EventParam5[]{
                PreloadStatReuseCleanParams.cleanReason,
                PreloadStatReuseCleanParams.currentUrl,
                PreloadStatReuseCleanParams.webUrl,
                PreloadStatReuseCleanParams.isBackground,
                PreloadStatReuseCleanParams.containerId
        });
        EVENT = EventBase2.build("ad_wap_stat", "web_container_reuse_clean", null, params);
    }
}
