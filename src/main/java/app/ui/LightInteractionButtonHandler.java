/*
 * Handles a click on a notice's light interaction button and takes the button style as its single
 * int argument. Style 1 opens the remind-users picker, and the picker's result is passed to a
 * LightInteractionClickHandler; any other style enters chat directly. After either branch, the
 * notice key is added to the shared interaction state repo, the listeners registered for that key
 * are told once, and the proxy's onComplete callback runs. Nothing happens at all when the proxy
 * has no nudge info.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersViewHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.nudge.IMNudgeAndStreakService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Responsible for handling the click event on the light interaction entry point. */
public final class LightInteractionButtonHandler extends FunctionReferenceBase implements Function1 {
    public LightInteractionButtonHandler(Object o) {
        super(1, o, NoticeNudgeBtnProxy.class, "onLightInteractionBtnClick", "onLightInteractionBtnClick(I)V", 0);
    }

    @Override
    public final Object invoke(Object param1) {
        int btnStyle = ((Number) param1).intValue();
        NudgeInfoWrapper nudgeInfo = ((NoticeNudgeBtnProxy) this.receiver).nudgeInfo;
        // Without nudge info, no chat, state update or completion callback takes place.
        if (nudgeInfo != null) {
            String nickname = nudgeInfo.user.getNickname();
            ChatSourceType2 pageSource = ChatSourceType2.ACTIVITY_NOTIFICATION_PAGE;
            MessageParams messageParams = new MessageParams(pageSource.getValue(), nudgeInfo.enterMethod, null, null, null, null, null, null, null, 508);
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("nickName: ").append(nickname).append(", btnStyle: ").append(btnStyle).append(", eventData: ").append(messageParams));
            if (btnStyle == 1) {
                IRemindUsersViewHelper iremindusersviewhelper = RemindUsersViewHelperHolder.getHelper();
                // When no helper is available, style 1 opens nothing, but the state update and
                // callback below still run.
                if (iremindusersviewhelper != null) {
                    Context context = nudgeInfo.context;
                    // When the message params carry no source, the page source value is used in
                    // its place.
                    String source = messageParams.source;
                    iremindusersviewhelper.openRemindUsers(context, source == null ? pageSource.getValue() : source, false, new LightInteractionClickHandler((NoticeNudgeBtnProxy) this.receiver, nudgeInfo, messageParams, nickname));
                }
            } else {
                NoticeNudgeBtnProxy.enterChat(nudgeInfo);
            }

            // Mark the notice as interacted and notify the listeners registered for it
            InteractionStateRepo stateRepo = (InteractionStateRepo) IMNudgeAndStreakService.interactionStateLazy.getValue();
            String key = nudgeInfo.key;
            // Set.add returns false for a key that is already marked, so listeners fire only on a
            // key's first interaction, not on repeat clicks.
            if (stateRepo.interactedKeys.add(key)) {
                List<WeakReference<LightInteractionStateListener>> listeners = stateRepo.listeners.get(key);
                if (listeners != null) {
                    for (Reference reference : listeners) {
                        // Listeners are held weakly, and references that are already cleared are
                        // skipped without being removed.
                        LightInteractionStateListener listener = (LightInteractionStateListener) reference.get();
                        if (listener != null) {
                            listener.onInteractionChanged(true);
                        }
                    }
                }
            }

            // This callback runs after the key is marked, so the key is already in interactedKeys
            // when it is called.
            Function0<Unit> callback = ((NoticeNudgeBtnProxy) this.receiver).onComplete;
            if (callback != null) {
                callback.invoke();
            }
        }

        return Unit.INSTANCE;
    }
}
