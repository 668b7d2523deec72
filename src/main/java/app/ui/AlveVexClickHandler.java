/*
 * Handles clicks on the inner push of message type 2461. onShow keeps the controller it is given.
 * A later click with action 3, on a message that has a UI template, records state 1 with source
 * "push", dismisses the kept window, shows a toast on the top page's activity and reports the
 * click. Any other click returns false and changes nothing.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Serves type 2461, the message type of AlveVexPlanB.
 */
public final class AlveVexClickHandler implements PushHandler2 {
    /**
     * Set by onShow and cleared by a handled click, so a second click finds nothing to dismiss.
     */
    public AlveVexWindowController pendingCallback;

    @Override
    public int[] getSupportedTypes() {
        return new int[]{2461};
    }

    @Override
    public boolean isAllowed(AlveVexMessage message) {
        return true;
    }

    @Override
    public boolean isIgnored(AlveVexMessage message) {
        return false;
    }

    @Override
    public boolean isPersistent(AlveVexMessage message) {
        return true;
    }

    @Override
    public CustomAlveVexBanner onShow(AlveVexController controller, AlveVexMessage message) {
        pendingCallback = controller;
        return null;
    }

    @Override
    public boolean handleClick(int clickAction, AlveVexMessage message) {
        if (message == null) {
            return false;
        }

        AlveVexUITemplate uiTemplate = message.getUiTemplate();
        if (uiTemplate == null) {
            return false;
        }

        // A null message, a null template or any action other than 3 returns false before any side
        // effect.
        if (clickAction != 3) {
            return false;
        }

        TipStateHolder.INSTANCE.getClass();
        TipStateHolder.record(1, "push", null);

        // The window is dismissed through a local copy, and the field is nulled afterwards even
        // when it was already null.
        AlveVexWindowController currentCallback = pendingCallback;
        if (currentCallback != null) {
            currentCallback.dismiss("dismiss_reason_click_right", null, false);
        }

        this.pendingCallback = null;

        ScenePageHost currentPage = ActivityStack2.getTop();
        Activity sceneActivity = currentPage != null ? currentPage.getActivity() : null;
        // The toast needs an activity, so it is skipped when no top page exists or the resolved
        // activity is null.
        Activity activityRef = ContextUtils2.resolve(sceneActivity);
        if (activityRef != null) {
            ToastBuilder6 toastBuilder = new ToastBuilder6(activityRef);
            toastBuilder.setMessage(activityRef.getString(R.string.kfz));
            toastBuilder.show();
        }

        // A failure in reporting is swallowed, so the dismiss and toast still stand and the method
        // returns true.
        try {
            AlveVexServiceProxy proxy = AlveVexServiceProxy.INSTANCE;
            proxy.report(AlveVexAction.CLICK, message, "click", 3);
        } catch (Throwable ignored) {
        }

        return true;
    }
}
