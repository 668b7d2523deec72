/*
 * Handles the outcome of posting an emoji action to a bulletin board item, and the fixed kind
 * chosen at construction picks the handler: kind 0 receives a BulletinEmojiActionResponse and kind
 * 1 receives a Throwable. Both paths report to the same optional BulletinStateCallback. On failure
 * they also write a verbose log line built from the request fields held on the instance. Each
 * handler wraps its work in TraceLogger begin and end calls under its own tag.
 */
package Y;

import X.StringBuilderUtils;
import X.TraceLogger;
import X.Consumer2;
import X.BulletinUtils;
import X.BulletinStateCallback;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinEmojiActionResponse;

public class EmojiActionConsumer implements Consumer2 {
   public final int kind;
   /**
    * Held as Object but cast to BulletinStateCallback in both handlers, so it must be that type or
    * null; null skips the callback.
    */
   public Object callback;
   public long bbId;
   public long bbItemId;
   public String emoji;
   public int actionType;
   /**
    * Cast to Integer when logged; the constructor only accepts an Integer, which may be null.
    */
   public Object identityType;

   public static final void handleEmojiResponse(EmojiActionConsumer consumer, Object result) {
      String traceTag = "BulletinEmojiRepository@b433._operator$1$postEmojiAction$1";
      TraceLogger.begin(traceTag);
      BulletinEmojiActionResponse response = (BulletinEmojiActionResponse) result;
      Integer statusCode = response.getStatusCode();
      StringBuilder builder;
      // Only a non-null status code equal to 0 counts as success; a missing code or any other
      // value, such as 7, takes the failure branch.
      if (statusCode != null && statusCode.intValue() == 0) {
         BulletinStateCallback successCallback = (BulletinStateCallback) consumer.callback;
         if (successCallback != null) {
            // Success ends with the dismiss callback and writes no log line.
            successCallback.onDismiss();
         }
      } else {
         BulletinStateCallback failureCallback = (BulletinStateCallback) consumer.callback;
         if (failureCallback != null) {
            failureCallback.onShow();
         }

         builder = StringBuilderUtils.newBuilder();
         builder.append("post emoji action bbId: {").append(consumer.bbId);
         builder.append("}, bbItemId: {").append(consumer.bbItemId);
         builder.append("}, emoji: {").append(consumer.emoji);
         builder.append("}, type: {").append(consumer.actionType);
         builder.append("}, identityType: {").append((Integer) consumer.identityType);
         // The status code is read again from the response, so it shows as null here when the
         // server sent none.
         builder.append("} error statusCode:").append(response.getStatusCode());
         builder.append(", statusMsg: ").append(response.getStatusMsg());
         BulletinUtils.logBoardVerbose(StringBuilderUtils.toText(builder));
      }

      TraceLogger.end(traceTag);
   }

   public static final void handleEmojiError(EmojiActionConsumer consumer, Object result) {
      String traceTag = "BulletinEmojiRepository@b433._operator$1$postEmojiAction$2";
      TraceLogger.begin(traceTag);
      Throwable error = (Throwable) result;
      BulletinStateCallback failureCallback = (BulletinStateCallback) consumer.callback;
      // A thrown error is always treated as a failure, just like a non-zero status code, and
      // reaches onShow the same way.
      if (failureCallback != null) {
         failureCallback.onShow();
      }

      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("post emoji action bbId: {").append(consumer.bbId);
      builder.append("}, bbItemId: {").append(consumer.bbItemId);
      builder.append("}, emoji: {").append(consumer.emoji);
      builder.append("}, type: {").append(consumer.actionType);
      builder.append("}, identityType: {").append((Integer) consumer.identityType);
      // Only the exception message is logged; a null message appears as the text null.
      builder.append("}, error:").append(error.getMessage());
      BulletinUtils.logBoardVerbose(StringBuilderUtils.toText(builder));
      TraceLogger.end(traceTag);
   }

   @Override
   public final void accept(Object result) {
      // Any kind other than 0 or 1 ignores the result.
      switch (this.kind) {
         case 0:
            handleEmojiResponse(this, result);
            return;
         case 1:
            handleEmojiError(this, result);
            return;
         default:
            return;
      }
   }

   public EmojiActionConsumer(int actionType, long bbId, long bbItemId, BulletinStateCallback callback, Integer identityType, String emoji, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.bbId = bbId;
      this.bbItemId = bbItemId;
      this.emoji = emoji;
      this.actionType = actionType;
      this.identityType = identityType;
   }
}
