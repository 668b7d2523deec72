/*
 * Bound reference to afterPromptTurnOn on an inline-message slot: given prompt info and a flag, it
 * updates the slot's prompt, notifies listeners and refreshes the chat list. The steps run in a
 * fixed order, so the stored prompt and the posted event are in place before onReady and the
 * refresh run, and hasRecord is set last.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility;
import com.ss.android.ugc.aweme.im.messagelist.protocols.MessageRequestFakeInlineMsgProtocolReusedUISlot;
import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PromptTurnOnHandler extends FunctionReferenceBase implements Function2 {
    public PromptTurnOnHandler(MessageRequestFakeInlineMsgProtocolReusedUISlot messageRequestFakeInlineMsgProtocolReusedUISlot) {
        super(2, messageRequestFakeInlineMsgProtocolReusedUISlot, MessageRequestFakeInlineMsgProtocolReusedUISlot.class, "afterPromptTurnOn", "afterPromptTurnOn(Lcom/ss/android/ugc/aweme/im/chatlist/api/model/MessageRequestPromptUIInfo;Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        GuideModel messageRequestPromptUIInfo = (GuideModel) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        MessageRequestFakeInlineMsgProtocolReusedUISlot messageRequestFakeInlineMsgProtocolReusedUISlot = (MessageRequestFakeInlineMsgProtocolReusedUISlot) this.receiver;
        messageRequestFakeInlineMsgProtocolReusedUISlot.getClass();
        // A false flag clears the stored prompt; true keeps the passed info, which may itself be
        // null.
        messageRequestFakeInlineMsgProtocolReusedUISlot.messageRequestPromptInfo = !booleanValue ? null : messageRequestPromptUIInfo;
        // The ability is looked up in the slot's own scope on every call.
        ChatroomEventAbility chatroomEventAbility = (ChatroomEventAbility) AbilityRegistry.getAbility(AbilityRegistry.getScope(messageRequestFakeInlineMsgProtocolReusedUISlot), MessageListAbilityHolder.class, null);
        if (chatroomEventAbility != null) {
            // Posts a no-data event with false only when the message list ability is registered;
            // otherwise this step is skipped.
            chatroomEventAbility.postEvent(new NoDataMsgEvent(false));
        }
        // onReady is optional state on the slot; a null callback is simply skipped.
        Function0<Unit> onReady = ((InlineMsgState) messageRequestFakeInlineMsgProtocolReusedUISlot.getState()).onReady;
        if (onReady != null) {
            onReady.invoke();
        }
        IMChatListApi.Companion.getClass();
        // The chat list refreshes on every call, whatever the flag.
        ChatListApiHolder.getApi().refresh();
        // hasRecord becomes true even when the flag is false.
        messageRequestFakeInlineMsgProtocolReusedUISlot.hasRecord = true;
        return Unit.INSTANCE;
    }
}
