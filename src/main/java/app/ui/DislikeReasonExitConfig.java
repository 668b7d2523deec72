/*
 * Defines four static event definitions that share the category draw_ad and the event
 * dislike_reason_exit. They differ only in the third label, which names how the dislike-reason
 * view was left: the close button, a slide down, a blank-area tap or the system back key. The
 * static block builds all four once, when the class is first loaded. Each one carries the single
 * creative_id parameter from DislikeReasonKeys, so callers only supply the creative id when
 * logging.
 */
package app.ui;

public final class DislikeReasonExitConfig extends EventBase {
    public static final EventDefinition closeButtonConfig;
    public static final EventDefinition slideDownConfig;
    public static final EventDefinition blankConfig;
    public static final EventDefinition androidSystemBackConfig;

    static {
        // A fresh instance is needed only to call the instance method param, which wraps the
        // parameter list.
        EventBase eventBase1 = new DislikeReasonExitConfig();
        NamedTransform creativeId = DislikeReasonKeys.CREATIVE_ID;
        // The other three definitions repeat this one and change only the third label. A new exit
        // path would follow the same pattern with its own label.
        closeButtonConfig = EventBase.define("draw_ad", "dislike_reason_exit", "close_button", new EventParam[]{eventBase1.param(new EventParam[]{creativeId})});
        slideDownConfig = EventBase.define("draw_ad", "dislike_reason_exit", "slide_down", new EventParam[]{eventBase1.param(new EventParam[]{creativeId})});
        blankConfig = EventBase.define("draw_ad", "dislike_reason_exit", "blank", new EventParam[]{eventBase1.param(new EventParam[]{creativeId})});
        androidSystemBackConfig = EventBase.define("draw_ad", "dislike_reason_exit", "android_system_back", new EventParam[]{eventBase1.param(new EventParam[]{creativeId})});
    }
}
