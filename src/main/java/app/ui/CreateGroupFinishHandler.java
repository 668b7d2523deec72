/*
 * Acts as a two-argument function bound to a CreateQRGroupHeaderController and its
 * doWhenCreateGroupFinish step. It is invoked with a context and a newly created conversation. It
 * then moves the receiver's contact selector to the success sheet, builds EnterChatParams for that
 * conversation and passes them to the chat service's permission check. A null conversation makes
 * the call a no-op that still returns Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateGroupFinishHandler extends FunctionReferenceBase implements Function2 {
   @Override
   public final Object invoke(Object contextArg, Object conversationArg) {
      Context context = (Context) contextArg;
      Conversation conversation = (Conversation) conversationArg;

      CreateQRGroupHeaderController receiver;
      receiver = (CreateQRGroupHeaderController)this.receiver;

      if(conversation != null){
         ContactSelectorContract contract = receiver.cacheHolder.contract;
         if(contract != null){
            contract.navigateTo(SuccessSheetState.INSTANCE, null);
         }

         IIMChatService imChatService = IMServiceProvider.getIMService(false).getImChatService();
         IIMContactUtilService contactUtilService = IMContactUtilServiceProvider.get();
         IMContact contact;
         // Without the contact utility service the params are built with a null contact rather
         // than failing.
         if(contactUtilService != null){
            contact = contactUtilService.getIMContact(conversation);
         }else{
            contact = null;
         }

         EnterChatParams params = new EnterChatParams(context,contact);
         params.setNewGroupChat(true);
         params.setChatType(3);
         params.setEnterFrom(15);
         params.setEnterMethodForMob((String)receiver.defaultEnterMethod.getValue());
         params.setSessionId(conversation.getConversationId());
         params.setEnterFromForMob((String)receiver.defaultEnterFrom.getValue());
         imChatService.checkChatPermission(params, null);
      }
      return Unit.INSTANCE;
   }

   /**
    * Passes FunctionReferenceBase the arity 2, the receiver, the owner class, and the name and JVM
    * signature of the referenced method.
    */
   public CreateGroupFinishHandler(Object receiver) {
      super(2,receiver, CreateQRGroupHeaderController.class, "doWhenCreateGroupFinish", "doWhenCreateGroupFinish(Landroid/content/Context;Lcom/bytedance/im/core/conversation/core/model/Conversation;)V",0);
   }
}
