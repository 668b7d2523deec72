/*
 * Runs cleanup when a dialog is dismissed, picking one of eight handlers by the kind given at
 * construction and casting target and extra to the types that handler needs. The handlers do one
 * of four things. They track an AI info panel dismissal and run its callback, or run an optional
 * callback and then reset a view model. They remove a view through a ViewRemover, or leave a
 * detail page's clean mode and then pass an Aweme to ShareExtService. Kinds outside 0 to 7 do
 * nothing.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.aigc.aiinfopanel.AIInfoPanelFragment;
import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.share.ShareExtService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DialogDismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    public Object target;
    /**
     * Meaning depends on kind: the PanelState4 for kind 0, a StateHolder10 for kinds 1 and 2, the
     * View to remove for kinds 3 to 6, and the Aweme to share for kind 7.
     */
    public Object extra;

    public DialogDismissDispatcher(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: logAiInfoPanelDismiss((DialogDismissDispatcher) this, dialog); return;
            case 1: resetKeywordsOnDismiss((DialogDismissDispatcher) this, dialog); return;
            case 2: resetKeywordsOnDismissSecond((DialogDismissDispatcher) this, dialog); return;
            case 3: removeViewOnDismiss1((DialogDismissDispatcher) this, dialog); return;
            case 4: removeViewOnDismiss2((DialogDismissDispatcher) this, dialog); return;
            case 5: removeViewOnDismiss3((DialogDismissDispatcher) this, dialog); return;
            case 6: removeViewOnDismiss4((DialogDismissDispatcher) this, dialog); return;
            case 7: exitFullScreenOnDismiss((DialogDismissDispatcher) this, dialog); return;
        }
    }

    public static final void logAiInfoPanelDismiss(DialogDismissDispatcher dispatcher, DialogInterface dialogInterface) {
        String str = TuxSheet._pnsPageId;
        TrackingParams trackingParams = null;
        // A dismiss callback that is a ClosePanelMarker is tracked as Click X Button; any other
        // cause, including no callback at all, is tracked as others.
        if (DialogUtils5.getDismissCallback(dialogInterface) instanceof ClosePanelMarker) {
            AIInfoTracker aIInfoTracker = AIInfoTracker.INSTANCE;
            PanelState4 panelState = ((AIInfoPanelFragment) dispatcher.target).panelState;
            // When the fragment has no panel state, trackingParams stays null and track receives
            // null.
            if (panelState != null) {
                trackingParams = panelState.trackingParams;
            }
            aIInfoTracker.track(trackingParams, "Click X Button");
        } else {
            AIInfoTracker aIInfoTracker2 = AIInfoTracker.INSTANCE;
            PanelState4 panelState2 = ((AIInfoPanelFragment) dispatcher.target).panelState;
            if (panelState2 != null) {
                trackingParams = panelState2.trackingParams;
            }
            aIInfoTracker2.track(trackingParams, "others");
        }
        // This callback comes from the PanelState4 in extra, not from the fragment's panelState
        // read above, and it runs only after tracking.
        Function0<Unit> function0 = ((PanelState4) dispatcher.extra).onDismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void resetKeywordsOnDismiss(DialogDismissDispatcher dispatcher, DialogInterface dialog) {
        // target may be null; the callback, when present, runs before the reset, and the view
        // model is reset either way.
        Function0<Unit> function0 = (Function0<Unit>) dispatcher.target;
        if (function0 != null) {
            function0.invoke();
        }
        ((StateHolder10) dispatcher.extra).viewModel.reset();
    }

    /**
     * Same steps as resetKeywordsOnDismiss, reached through kind 2.
     */
    public static final void resetKeywordsOnDismissSecond(DialogDismissDispatcher dispatcher, DialogInterface dialog) {
        Function0<Unit> function0 = (Function0<Unit>) dispatcher.target;
        if (function0 != null) {
            function0.invoke();
        }
        ((StateHolder10) dispatcher.extra).viewModel.reset();
    }

    /**
     * Kinds 3 to 6 share this body: the View in extra is removed through the ViewRemover in
     * target.
     */
    public static final void removeViewOnDismiss1(DialogDismissDispatcher dispatcher, DialogInterface dialog) {
        ((ViewRemover) dispatcher.target).removeView((View) dispatcher.extra);
    }

    public static final void removeViewOnDismiss2(DialogDismissDispatcher dispatcher, DialogInterface dialog) {
        ((ViewRemover) dispatcher.target).removeView((View) dispatcher.extra);
    }

    public static final void removeViewOnDismiss3(DialogDismissDispatcher dispatcher, DialogInterface dialog) {
        ((ViewRemover) dispatcher.target).removeView((View) dispatcher.extra);
    }

    public static final void removeViewOnDismiss4(DialogDismissDispatcher dispatcher, DialogInterface dialog) {
        ((ViewRemover) dispatcher.target).removeView((View) dispatcher.extra);
    }

    public static final void exitFullScreenOnDismiss(DialogDismissDispatcher dispatcher, DialogInterface dialogInterface) {
        DetailPageComponent host = (DetailPageComponent) dispatcher.target;
        HostActivity activity = host.getActivity();
        // With no activity only an error is logged: clean mode is not exited and no DislikeEvent2
        // is posted, but the share at the end still runs.
        if (activity == null) {
            host.logger.logError("[exitFullScreenCleanMode] activity null");
        } else {
            host.exitCleanMode();
            // Posted only after exitCleanMode has run, tagged with the activity's hashCode.
            EventBus3.post(new DislikeEvent2(false, 2, 1, activity.hashCode()));
            host.logger.logInfo(StringBuilderUtils.build(StringBuilderUtils.obtain().append("[exitFullScreenCleanMode] ").append(true)));
        }
        // Runs on every dismiss of this kind, whether or not an activity was found.
        ServiceManager.get().getService(ShareExtService.class).handleShare((Aweme) dispatcher.extra);
    }
}
