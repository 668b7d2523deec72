/*
 * Handles a message list update for a chat and decides at most once whether to insert a fake photo
 * swap message. If the shared done flag is already set, it returns at once. Otherwise it scans the
 * messages for a photo swap message that already has a camera draft; finding one ends the scan
 * with no insert. If none is found and the media bridge says a fake message should be sent, it
 * builds type-6 fake message params. Those params are inserted either by a coroutine launched on
 * the main dispatcher or directly through the chat room's fake message operator.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility;
import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMCameraBridgeApi;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.media.PhotoSwapInlineEntranceAssem;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

public final class PhotoSwapListHandler extends AbandonmentSensor6 implements Function2 {
    public final SessionInfo sessionInfo;
    public final PhotoSwapInlineEntranceAssem assem;
    public final String enterFrom;
    /**
     * Shared flag; once true, every later list update is ignored.
     */
    public final BooleanHolder done;

    public PhotoSwapListHandler(BooleanHolder done, SessionInfo sessionInfo, PhotoSwapInlineEntranceAssem assem, String enterFrom) {
        super(2);
        this.done = done;
        this.sessionInfo = sessionInfo;
        this.assem = assem;
        this.enterFrom = enterFrom;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj2;
        if (!this.done.element) {
            // More than 20 messages marks the work done up front. For example, 21 messages sets
            // the flag before scanning, so this call still runs but later calls are skipped.
            if (list.size() > 20) {
                this.done.element = true;
            }
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    ChatMessage4 message = (ChatMessage4) next;
                    if (!PhotoSwapUtils.isPhotoSwapScene(message)) {
                        continue;
                    }
                    BaseTemplate template = TemplateParser.parse(message);
                    IMCameraBridgeApi.Companion.getClass();
                    IMCameraBridgeApi imCameraBridgeApi = IMCameraBridgeProvider.get();
                    // The message is skipped when no camera bridge exists or its draft lookup
                    // returns null.
                    if (imCameraBridgeApi == null || imCameraBridgeApi.getCameraDraft(message, template != null ? PhotoSwapUtils.getDraftParams(template) : null) == null) {
                        continue;
                    }
                    // A photo swap message with a camera draft is already in the list
                    if (next != null) {
                        break;
                    }
                }
                // Reached only after the whole list has been scanned without finding a photo swap
                // message that has a draft.
                IMMediaServiceInternalBridge bridge = IMMediaServiceInternalBridge.Companion.get();
                if (bridge != null && bridge.shouldSendFakeMessage(this.sessionInfo)) {
                    FakeMessageParams params = new FakeMessageParams();
                    params.setContext(this.assem.getContext());
                    params.setSessionInfo(this.sessionInfo);
                    params.setType(6);
                    params.enterFrom = this.enterFrom;
                    PhotoSwapSettings.Companion.getClass();
                    // In async mode the operator is cached on the assem and the done flag is
                    // handed to the launched lambda instead of being set here.
                    if (PhotoSwapSettings.asyncInsert) {
                        this.assem.fakeMsgOperator = AbilityLocator.find(AbilityLocator.getOwner(this.assem), ChatRoomFakeMsgOperatorAbility.class);
                        // Any earlier pending insert job is cancelled first, so only the latest
                        // launch stays on the assem.
                        JobSupport job = this.assem.insertJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        PhotoSwapInlineEntranceAssem entranceAssem = this.assem;
                        entranceAssem.insertJob = CoroutineLauncher6.launch(AppScope.INSTANCE, CoroutineDispatchers.mainDispatcher, null,
                                new PhotoSwapSendLambda(this.sessionInfo, entranceAssem, params, this.done, null), 2);
                        break;
                    }
                    AbilityLocator.find(AbilityLocator.getOwner(this.assem), ChatRoomFakeMsgOperatorAbility.class).insertFakeMessage(params, null);
                    // The synchronous path marks the work done right after inserting.
                    this.done.element = true;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
