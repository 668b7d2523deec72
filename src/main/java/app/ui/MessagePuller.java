/*
 * Drives inbox message pulls for one conversation category. The IM core module is resolved lazily
 * on the first getIm call through InboxImInitializer. isAllInboxInitialized reports whether every
 * configured inbox is ready and the core is logged in, and realPullMsgForAllInbox issues one pull
 * for all inboxes. lastNetPullTime is volatile, so a write from one thread is seen by others.
 */
package app.ui;

public final class MessagePuller {
   public final ConversationCategory client;
   public final Lazy im$delegate;
   public final CoroutineContextHolder scope = CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher.plus(JobFactory.createJob()));
   public volatile long lastNetPullTime;

   public MessagePuller(ConversationCategory client) {
      this.client = client;
      this.im$delegate = LazyFactory.lazy(new InboxImInitializer(this));
   }

   public final ImCoreModule getIm() {
      return (ImCoreModule) this.im$delegate.getValue();
   }

   public final boolean isAllInboxInitialized() {
      int[] inboxIds = ConfigInitializer.getImClient(this.client).getInboxIds();
      int count = inboxIds.length;
      int index = 0;
      int inbox;

      // Returns true only when every id passes; an empty id array returns true without checking
      // login.
      while (true) {
         if (index >= count) {
            return true;
         }

         inbox = inboxIds[index];
         // The first inbox that is uninitialized, or the first inbox checked while the core is
         // logged out, breaks the loop to log that id and return false.
         if (!this.getIm().getInboxStore().isInboxInitialized(inbox) || !this.getIm().isLogin()) {
            break;
         }

         ++index;
      }

      Logger logger = ConfigInitializer.getLogger();
      String message = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("isInboxInitialized inbox").append(inbox).append(", not inited ")
              .append(!this.getIm().getInboxStore().isInboxInitialized(inbox)).append(", not isLogin ").append(!this.getIm().isLogin()));
      ((AppLogger) logger).i("SDKMessagePuller", message);
      return false;
   }

   public final void realPullMsgForAllInbox(int reason) {
      Logger logger = ConfigInitializer.getLogger();
      String message = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("realPullMsgForAllInbox: reason ").append(reason));
      ((AppLogger) logger).i("SDKMessagePuller", message);
      this.getIm().getInboxStore().pullMessage(-2, reason, null);
   }
}
