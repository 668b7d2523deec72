/*
 * Wraps a five-argument keyword query as a one-argument suspend block. The callback and its
 * keyword, ids, conversation id, type and user ids are captured at construction. Calling invoke
 * with a completion builds a fresh copy bound to that completion and runs the body at once; the
 * body calls the callback with the captured values and returns its list.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        f = "IMSearchEngine.kt",
        c = "com.ss.android.ugc.aweme.im.search.sdk.impl.IMSearchEngine$doQuery$5",
        m = "invokeSuspend",
        l = {}
)
public final class KeywordQueryCallback extends SuspendLambda implements Function1 {

   // Receives the five captured values in a fixed order and yields the matching
   // ConversationMessage list.
   public final FiveArgCallback<String, List<Integer>, String, String, List<Integer>, List<ConversationMessage>> block;

   public final String keyword;
   public final List<Integer> ids;
   public final String conversationId;
   public final String type;
   public final List<Integer> userIds;


   public KeywordQueryCallback( FiveArgCallback<? super String, ? super List<Integer>, ? super String, ? super String, ? super List<Integer>, ? extends List<ConversationMessage>> block,  String keyword,  List<Integer> ids,  String  conversationId,  String type,  List<Integer> userIds, Continuation<? super KeywordQueryCallback> completion) {
      super(1, (Continuation) completion);
      this.block = (FiveArgCallback<String, List<Integer>, String, String, List<Integer>, List<ConversationMessage>>) (FiveArgCallback) block;
      this.keyword = keyword;
      this.ids = ids;
      this.conversationId = conversationId;
      this.type = type;
      this.userIds = userIds;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("IMSearchEngine@a240.doQuery$5");
      CoroutineIntrinsics.getCoroutineSuspended();
      // Rethrows if the incoming value holds a failure; invoke always passes Unit, so the body
      // goes on to call the callback.
      ResultUtils.throwOnFailure($result);
      Object outcome = this.block.invoke(keyword,ids,conversationId,type,userIds);

      TraceLogger.end("IMSearchEngine@a240.doQuery$5");
      return outcome;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      // Each call gets its own instance, so the captured references are reused but coroutine state
      // is not shared between calls.
      return (Continuation<Unit>)(Continuation)(new KeywordQueryCallback( block,keyword,ids,conversationId,type,userIds, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object p1) {
      return ((KeywordQueryCallback)(Object)this.create((Continuation)p1)).invokeSuspend(Unit.INSTANCE);
   }
}
