/*
 * Suspend lambda that picks a user ID for a group typing display: given a list of typing events
 * and an int, it returns the first event's userId or null. invoke builds a fresh instance holding
 * both arguments and runs the body at once, which never suspends, so the result comes back
 * directly.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.updater.typing.ChatListTypingUpdater$onUpdateGroupChat$1$2$1$1$2",
   f = "ChatListTypingUpdater.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ChatListGroupTypingName extends SuspendLambda implements ThreeArgCallback {
   public Object items;
   public int index;

   public ChatListGroupTypingName(Continuation<? super ChatListGroupTypingName> $completion) {
      super(3, (Continuation) $completion);
   }

   @Override
   public final Object invoke(Object item, Object value, Object continuation) {
      // The second argument must be a Number; its int value is stored as index.
      int count = ((Number) value).intValue();
      ChatListGroupTypingName next = new ChatListGroupTypingName((Continuation) continuation);
      next.items = item;
      next.index = count;
      return next.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ChatListTypingUpdater@d1d6.onUpdateGroupChat$1$2$1$1$2");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure($result);
      List eventList = (List) this.items;
      int key = this.index;
      String name = null;
      // Example: index 0 returns null without reading the list; index 2 with an empty list returns
      // null; otherwise the first event's userId is returned.
      if (key != 0) {
         TypingIndicatorEvent firstEvent = (TypingIndicatorEvent)CollectionUtils.firstOrNull(eventList);
         if (firstEvent != null) {
            name = firstEvent.userId;
         }
      }

      TraceLogger.end("ChatListTypingUpdater@d1d6.onUpdateGroupChat$1$2$1$1$2");
      return name;
   }
}
