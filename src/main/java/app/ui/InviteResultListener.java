/*
 * Wraps a MultiCoHostActionListener for invite results. On success it posts a CoHostLinkEvent for
 * co-host link invites, always posts LinkInviteSuccessEvent on the data channel, then forwards.
 * Failures are forwarded unchanged. Errors pick a toast based on the exception and the multi-host
 * setting, then forward. The context is held weakly, so a released screen only loses the error
 * text.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.live.liveinteract.api.LinkInviteSuccessEvent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MultiCoHostViolationException;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

public final class InviteResultListener implements MultiCoHostActionListener {
    public final InviteAnchorInfo params;
    public final DataChannel dataChannel;
    public final MultiCoHostActionListener callback;

    /**
     * Held weakly so a pending result does not keep the Context alive. get() may return null,
     * which yields an empty message.
     */
    public final WeakReference<Context> contextRef;

    public InviteResultListener(InviteAnchorInfo inviteAnchorInfo, DataChannel dataChannel2, MultiCoHostActionListener multiCoHostActionListener, WeakReference<Context> weakReference) {
        this.params = inviteAnchorInfo;
        this.dataChannel = dataChannel2;
        this.callback = multiCoHostActionListener;
        this.contextRef = weakReference;
    }

    @Override
    public final void onFinish() {
        if (params.inviteType == InviteType2.CO_HOST_LINK) {
            EventBus7.instance().post(new CoHostLinkEvent());
        }
        dataChannel.post(LinkInviteSuccessEvent.class);
        MultiCoHostActionListener multiCoHostActionListener = this.callback;
        if (multiCoHostActionListener != null) {
            multiCoHostActionListener.onFinish();
        }
    }

    @Override
    public final void onFailure(int i) {
        MultiCoHostActionListener multiCoHostActionListener = this.callback;
        if (multiCoHostActionListener != null) {
            multiCoHostActionListener.onFailure(i);
        }
    }

    @Override
    public final void onError(Throwable th, boolean z) {
        // Violation errors stop here, with no toast and no forward to callback.
        if (th instanceof MultiCoHostViolationException) {
            return;
        }
        Context context = this.contextRef.get();
        if (th instanceof ApiException4) {
            ((ApiException4) th).getErrorCode();
        }
        String string;
        // The message is the server alert, else the server prompt, else empty. Any other exception
        // uses the uxz string, and a missing context or throwable gives "". Example: alert "" and
        // prompt "Busy" yields "Busy".
        if (context != null && th != null) {
            if (th instanceof ApiServerException) {
                ApiServerException apiServerException = (ApiServerException) th;
                string = apiServerException.getAlert();
                String prompt = apiServerException.getPrompt();
                if (TextUtils.isEmpty(string)) {
                    if (TextUtils.isEmpty(prompt)) {
                        string = "";
                    } else {
                        string = prompt;
                    }
                }
            } else {
                string = context.getString(R.string.uxz);
            }
        } else {
            string = "";
        }
        // z2 is true when the multi-host service reports multi-host as disabled.
        boolean z2 = !ServiceLocator7.getMultiHostService().isMultiHostEnabled();
        // The ni5 toast appears whenever z is true. The computed message is shown only for
        // non-link invites with multi-host disabled and z false; even an empty message is passed
        // to showToast in that case.
        if (this.params.inviteType == InviteType2.CO_HOST_LINK) {
            EventBus7.instance().post(new CoHostLinkEvent());
            if (z) {
                ToastUtils.showToastRes(R.string.ni5);
            }
        } else if (z2) {
            if (z) {
                ToastUtils.showToastRes(R.string.ni5);
            } else {
                ToastUtils.showToast(string);
            }
        } else {
            if (z) {
                ToastUtils.showToastRes(R.string.ni5);
            }
        }
        MultiCoHostActionListener multiCoHostActionListener = this.callback;
        if (multiCoHostActionListener != null) {
            // Forwards with false, so the outer listener never receives this call's flag.
            multiCoHostActionListener.onError(th, false);
        }
    }
}
