/*
 * Passes message-property reads to the property model of the session context that the repository
 * returns for this proxy's key. The lookup is repeated per call. A missing context yields 0 from
 * both long getters and null from getProperty.
 */
package app.ui;

public final class MsgPropertyProxy extends ConversationProxyBase implements MsgPropertyModel {
   public MsgPropertyProxy(IMSessionManager manager) {
      super(manager, "MsgPropertyModelProxy");
   }

   @Override
   public final long getLongProperty(long id, String key) {
      DelegatingImContext context = super.repository.findContext(super.key);
      if (context == null) {
         // A missing context and a stored value of 0 give the same result.
         return 0L;
      } else {
         long value = context.getPullScheduler().getMsgPropertyModel().getLongProperty(id, key);
         return value;
      }
   }

   @Override
   public final long getLongValue(long id, String key) {
      DelegatingImContext context = super.repository.findContext(super.key);
      if (context == null) {
         return 0L;
      } else {
         long value = context.getPullScheduler().getMsgPropertyModel().getLongValue(id, key);
         return value;
      }
   }

   @Override
   public final MessageContent getProperty(String key) {
      // Null here means either no context or whatever the model returns for the key.
      DelegatingImContext context = super.repository.findContext(super.key);
      if (context == null) {
         return null;
      } else {
         return context.getPullScheduler().getMsgPropertyModel().getProperty(key);
      }
   }

   @Override
   public final Object getModel(SessionClientContext context) {
      return context.getPullScheduler().getMsgPropertyModel();
   }
}
