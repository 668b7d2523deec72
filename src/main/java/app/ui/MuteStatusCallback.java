/*
 * After a mute change completes, the switch is set from the returned conversation's real mute
 * state, and a null conversation reads as unmuted. On error the switch reverts to the opposite of
 * the requested state, and when an error utility is registered the error is passed on with the app
 * context.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel;
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;

/**
 * Updates the mute switch from the result of a mute change request.
 */
public final class MuteStatusCallback implements ContentUpdateCallback {
    public final BaseSwitchActionViewModel<?> model;
    /**
     * Requested state; a failed request to mute (true) leaves the switch unchecked.
     */
    public final boolean targetMute;

    public MuteStatusCallback(BaseSwitchActionViewModel<?> model, boolean targetMute) {
        this.model = model;
        this.targetMute = targetMute;
    }

    @Override
    public final void onSuccess(Object conversationObj) {
        Conversation3 conversation = (Conversation3) conversationObj;
        boolean checked = conversation != null && conversation.isMute();
        model.setChecked(checked);
    }

    @Override
    public final void onError(ApiError2 error) {
        model.setChecked(!targetMute);
        IIMErrorUtils errorUtils = IMErrorUtilsHolder2.getErrorUtils();
        if (errorUtils != null) {
            ServiceLocator15.INSTANCE.prepare();
            errorUtils.handleError(AppContextProvider2.getContext(), error);
        }
    }
}
