/*
 * Confirmation dialog built on MessageDialog for one user in one room. onCreate chooses the body
 * text from the adding flag and wires both buttons through CallbackAdapter2. The request listener
 * methods report the outcome to the optional LiveAdminCallback. If the dialog is still showing,
 * they also dismiss it, run DialogUtils4.afterDismiss and post an AdminChangedEvent.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;

public final class LiveAdminDialog extends MessageDialog implements DialogListener3 {

    public final boolean adding;
    public final long roomId;
    public final long anchorId;
    public final long userId;
    public final String block;
    public final Context context;
    public final DataChannel dataChannel;
    public final LiveAdminCallback callback;

    public LiveAdminDialog(Context context, long room, long anchor, long user, boolean adding, LiveAdminCallback callback, String block, DataChannel dataChannel) {
        super(context);
        this.context = context;
        roomId = room;
        anchorId = anchor;
        userId = user;
        this.adding = adding;
        this.dataChannel = dataChannel;
        this.callback = callback;
        this.block = block;
        // 17 equals Android's Gravity.CENTER (16 | 1).
        layoutGravity = 17;
    }

    @Override
    public final void onRequestSuccess(boolean result) {
        // The callback fires even if the dialog has already closed; only the dismissal and the
        // event depend on isShowing.
        if (callback != null) {
            callback.onDismissed(result);
        }
        // The isShowing check stops a late response from dismissing twice or posting a duplicate
        // AdminChangedEvent.
        if (isShowing()) {
            dismiss();
            DialogUtils4.afterDismiss(this);
            EventBus10.getDefault().post(new AdminChangedEvent());
        }
    }

    /**
     * Returns a new mutable map on each call: the three ids as decimal strings plus admin_type
     * read from dataChannel.
     */
    public final Map<String, String> buildLogParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("anchor_id", String.valueOf(anchorId));
        hashMap.put("room_id", String.valueOf(roomId));
        hashMap.put("user_id", String.valueOf(userId));
        hashMap.put("admin_type", BroadcastUtils.getAdminType(dataChannel));
        return hashMap;
    }

    @Override
    public final void onRequestStart() {
    }

    @Override
    public final void onRequestFailed(boolean result, Exception e) {
        // The error is shown before the callback runs, and failure reports onFailed instead of
        // onDismissed.
        ErrorToaster.showApiError(getContext(), e);
        if (callback != null) {
            callback.onFailed();
        }
        if (isShowing()) {
            dismiss();
            DialogUtils4.afterDismiss(this);
            EventBus10.getDefault().post(new AdminChangedEvent());
        }
    }

    @Override
    public final void onActionFailed(AdminAction action, Exception e) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        extraText = getContext().getString(adding ? R.string.v6u : R.string.vll);
        positiveText = getContext().getString(R.string.xsb);
        positiveListener = new CallbackAdapter2(this, 14);
        negativeText = getContext().getString(R.string.xsa);
        negativeListener = new CallbackAdapter2(this, 15);
    }
}
