/*
 * Property reference for the conversationConfig field of MessageRepoState; get casts the receiver
 * and returns the field, and INSTANCE serves as its single shared object.
 */
package app.ui;

public final class ConversationConfigProperty extends PropertyReference {

   public static final ConversationConfigProperty INSTANCE = new ConversationConfigProperty();

   @Override
   public Object get(Object receiver) {
      return ((MessageRepoState)receiver).conversationConfig;
   }

   public ConversationConfigProperty() {
      super(MessageRepoState.class, "conversationConfig", "getConversationConfig()Lcom/ss/android/ugc/aweme/tako/ccl/model/api/SubConversationConfig;", 0);
   }
}
