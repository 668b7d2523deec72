/*
 * Reports a tap on a message that mentions a comment, with six identifying strings. The caller
 * supplies the EventSender and the values. invoke makes a copy through create and runs
 * invokeSuspend, which puts all six into a map from ImmutableMapBuilder and hands it to that
 * sender. No value is checked or filtered before it is put.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "IMShareCommentTemplateAnalytics.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.comment.IMShareCommentTemplateAnalytics$trackClickMentionCommentMessage$1"
)
public final class ClickMentionCommentReporter extends SuspendLambda implements Function2 {
   // Captured at construction; invokeSuspend sends through it instead of a global lookup.
   public final EventSender sender;
   public final String commentItemId;
   public final String fromCommentId;
   public final String conversationId;
   public final String fromUserId;
   public final String enterFrom;
   public final String scene;

   public ClickMentionCommentReporter( EventSender localSender,  String commentItemId,  String fromCommentId,  String conversationId,  String fromUserId,  String enterFrom,  String scene, Continuation<? super ClickMentionCommentReporter> completion) {
      super(2, (Continuation) completion);
      this.sender = localSender;
      this.commentItemId = commentItemId;
      this.fromCommentId = fromCommentId;
      this.conversationId = conversationId;
      this.fromUserId = fromUserId;
      this.enterFrom = enterFrom;
      this.scene = scene;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Copies every captured field, the sender included, into a new instance tied to the given
      // completion; value is unused.
      return (Continuation)(new ClickMentionCommentReporter(this.sender, this.commentItemId,
              this.fromCommentId, this.conversationId, this.fromUserId, this.enterFrom, this.scene, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Runs the fresh copy straight away with Unit as its resume value; p2 has to be a
      // Continuation.
      return ((ClickMentionCommentReporter)(Object)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("IMShareCommentTemplateAnalytics@de2.trackClickMentionCommentMessage$1");
      ContinuationStart.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      String commentItemId = this.commentItemId;
      String fromCommentId = this.fromCommentId;
      String conversationId = this.conversationId;
      String fromUserId = this.fromUserId;
      String enterFrom = this.enterFrom;
      String scene = this.scene;
      ImmutableMapBuilder params = new ImmutableMapBuilder<>();

      // Every key is put with no null check, unlike the optional-field reporters in this package.
      params.put("comment_item_id", commentItemId);
      params.put("from_comment_id", fromCommentId);
      params.put("conversation_id", conversationId);
      params.put("from_user_id", fromUserId);
      params.put("enter_from", enterFrom);
      params.put("scene", scene);
      // The built map is used as a raw Map and passed to sendEvent as is.
      Map paramsMap = params.build();

      this.sender.sendEvent("click_mention_comment_message", paramsMap);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("IMShareCommentTemplateAnalytics@de2.trackClickMentionCommentMessage$1");
      return unit;
   }
}
