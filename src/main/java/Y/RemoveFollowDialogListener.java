/*
 * Handles two follow-related dialog buttons, picked by caseIndex. Case 0 confirms a removal: it
 * closes the dialog, resumes a waiting continuation with true, runs the holder's optional confirm
 * callback, hides the commerce preview and logs the click with the request's source id. Case 1
 * follows again: it calls the follow method with the captured context, pair and completion block,
 * clearing the current pair's LJI flag before the call and setting it after.
 */
package Y;

import android.content.Context;

import app.ui.Continuation;
import app.ui.DialogAction4;
import app.ui.FollowActionMethod;
import app.ui.FollowEventTracker;
import app.ui.FollowRequestHolder;
import app.ui.PermissionRequest2;
import app.ui.PreviewCommerceWidget;
import app.ui.Result2;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RemoveFollowDialogListener implements DialogAction4 {
    /**
     * 0 runs onConfirmRemove, 1 runs onRefollow, and any other value does nothing.
     */
    public final int caseIndex;
    // Captured values; their types depend on caseIndex.
    public Object continuation;
    public Object holder;
    public Object tracker;
    public Object eventSource;

    public RemoveFollowDialogListener(Object continuation, Object holder, Object tracker, Object eventSource, int i) {
        this.caseIndex = i;
        this.continuation = continuation;
        this.holder = holder;
        this.tracker = tracker;
        this.eventSource = eventSource;
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        switch (this.caseIndex) {
            case 0:
                onConfirmRemove(this, liveDialog);
                return;
            case 1:
                onRefollow(this, liveDialog);
                return;
            default:
                return;
        }
    }

    public static final void onConfirmRemove(RemoveFollowDialogListener removeFollowDialogListener, LiveDialog liveDialog) {
        liveDialog.dismiss();
        Continuation continuation = (Continuation) removeFollowDialogListener.continuation;
        Boolean valueOf = Boolean.valueOf(true);
        Result2.constructor_impl(valueOf);
        // The continuation is resumed with true before the optional callback, whether or not a
        // holder was captured.
        continuation.resumeWith(valueOf);
        FollowRequestHolder followRequestHolder = (FollowRequestHolder) removeFollowDialogListener.holder;
        if (followRequestHolder != null) {
            Function0<Unit> function0 = followRequestHolder.onConfirm;
            if (function0 != null) {
                function0.invoke();
            }
        }
        PreviewCommerceWidget.hidePreview("hide");
        FollowEventTracker.trackClick(((PermissionRequest2) removeFollowDialogListener.eventSource).sourceId, "click_remove");
    }

    public static final void onRefollow(RemoveFollowDialogListener removeFollowDialogListener, LiveDialog liveDialog) {
        FollowPair followPair = ((FollowActionMethod) removeFollowDialogListener.continuation).currentPair;
        // LJI is set false only when a current pair exists; with no pair, the follow call still
        // runs.
        if (followPair != null) {
            followPair.LJI = false;
        }
        liveDialog.dismiss();
        ((FollowActionMethod) removeFollowDialogListener.continuation).follow((Context) removeFollowDialogListener.holder, (FollowPair) removeFollowDialogListener.tracker, (CompletionBlock) removeFollowDialogListener.eventSource);
        // The pair is read again after the call, so the flag is set true on whatever pair is
        // current then, which may not be the one cleared before.
        FollowPair followPair2 = ((FollowActionMethod) removeFollowDialogListener.continuation).currentPair;
        if (followPair2 == null) {
            return;
        }
        followPair2.LJI = true;
    }
}
