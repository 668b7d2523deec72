/*
 * Coroutine body that takes a reply text and a visibility flag. It shows the assem's reply view
 * with the text only when the flag is set and the text is non-empty, and hides it otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.input.components.replyarea.IMReplyLayoutInputAssem;

import kotlin.Unit;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.chatroom.input.components.replyarea.IMReplyLayoutInputAssem$onViewCreated$3$1$2$3",
   f = "IMReplyLayoutInputAssem.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ReplyTextContinuation extends SuspendLambda implements ThreeArgCallback {
   // Set by invoke on the fresh instance before invokeSuspend reads them.
   public boolean visible;
   public Object text;
   public final IMReplyLayoutInputAssem assem;

   public ReplyTextContinuation(IMReplyLayoutInputAssem assem, Continuation<? super ReplyTextContinuation> completion) {
      super(3, (Continuation) completion);
      this.assem = assem;
   }

   @Override
   public Object invoke(Object text, Object visible, Object completion) {
      // Unboxes the flag; a null or non-Boolean second argument throws.
      return this.invoke((String)text, ((Boolean)visible).booleanValue(), (Continuation)completion);
   }

   public final Object invoke(String text, boolean visible, Continuation<? super Unit> completion) {
      // A fresh instance for each call keeps the text and flag of one call separate from the next.
      ReplyTextContinuation continuation = new ReplyTextContinuation(this.assem, (Continuation) completion);
      continuation.text = text;
      continuation.visible = visible;
      return continuation.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("IMReplyLayoutInputAssem@3e88.onViewCreated$3$1$2$3");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      String replyText = (String)this.text;
      // Example: ("hi", true) shows "hi", while ("", true), (null, true) and ("hi", false) all
      // hide the view. Visibility 0 is View.VISIBLE and 8 is View.GONE.
      if (this.visible && replyText != null && replyText.length() != 0) {
         this.assem.getReplyView().setReplyText(replyText);
         ViewUtils5.setVisibility(0, this.assem.getReplyView());
      } else {
         ViewUtils5.setVisibility(8, this.assem.getReplyView());
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("IMReplyLayoutInputAssem@3e88.onViewCreated$3$1$2$3");
      return unit;
   }
}
