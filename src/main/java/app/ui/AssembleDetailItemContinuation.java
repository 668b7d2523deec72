/*
 * Keeps the suspended state of SearchItemBuilder.buildItems: saved items, message, conversation
 * id, builder, ids and further object slots, plus an isSelf flag and a count. On resume,
 * invokeSuspend stores the result, sets label's sign bit and calls buildItems again with null or
 * false for its seven ordinary arguments and this object last, inside a trace span.
 */
package app.ui;

@DebugMetadata(
        m = "assembleUserMessageDetailItem",
        f = "IMMessageDetailItemAssembleUtils.kt",
        c = "com.ss.android.ugc.aweme.im.utils.IMMessageDetailItemAssembleUtils",
        l = {56, 62, 88}
)
public final class AssembleDetailItemContinuation  extends ContinuationImpl {
   public Object items;
   public Object message;
   public Object conversationId;
   public Object builder;
   public Object L$4;
   public Object L$5;
   public Object L$6;
   public Object L$7;
   public Object ids;
   public Object result;
   public int label;
   public boolean isSelf;
   public int count;
   // Builder whose buildItems is called again on each resume.
   public final SearchItemBuilder owner;

   public AssembleDetailItemContinuation( SearchItemBuilder searchItemBuilder, Continuation<? super AssembleDetailItemContinuation> continuation) {
      super((Continuation) continuation);
      this.owner = searchItemBuilder;
   }

   @Override
   public final Object invokeSuspend(Object resultObj) {
      TraceLogger.begin("IMMessageDetailItemAssembleUtils@63e6.assembleUserMessageDetailItem$1");
      this.result = resultObj;
      this.label |= Integer.MIN_VALUE;
      Object resultNotNull = this.owner.buildItems(null, null, null, null, null, null, false, this);
      TraceLogger.end("IMMessageDetailItemAssembleUtils@63e6.assembleUserMessageDetailItem$1");
      return resultNotNull;
   }
}
