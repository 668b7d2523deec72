/*
 * Handles one received message as a two-argument suspend lambda. create copies the five captured
 * values into a fresh instance, and invokeSuspend logs them, then passes the text to
 * sceneImpl.onMention only for a single message type with non-null text. Every path closes the
 * trace section it opened and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(
   c = "com.ss.android.ugc.aweme.social.component.StoryCelebrationMentionStickerComponent$onMessageReceived$1",
   f = "StoryCelebrationMentionStickerComponent.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MentionStickerMessageTask extends _0mlP implements Function2 {
   public final String text;
   public final SceneImpl2 sceneImpl;
   public final int messageType;
   public final int code;
   public final int extra;

   public MentionStickerMessageTask(final int messageType, final int code, final int extra, final String text, final SceneImpl2 sceneImpl, _03KS<? super MentionStickerMessageTask> $completion) {
      super(2, (_03KS)$completion);
      this.messageType = messageType;
      this.code = code;
      this.extra = extra;
      this.text = text;
      this.sceneImpl = sceneImpl;
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> $completion) {
      return (_03KS)(new MentionStickerMessageTask(this.messageType, this.code, this.extra, this.text, this.sceneImpl, (_03KS)$completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MentionStickerMessageTask)this.create(scope, (_03KS)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("StoryCelebrationMentionStickerComponent@4bed.onMessageReceived$1");
      _07td.LJFF();
      _0GeD.LIZIZ(result);
      // Joins type, a fixed number, code, extra and text with spaces; for type 1, code 2, extra 3
      // and text "hi" the built string reads "1 36865 2 3 hi".
      StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append(this.messageType).append(" 36865 ").append(this.code)
            .append(' ').append(this.extra).append(' ').append(this.text));
      // The char literal widens to its int code point, so this matches one exact messageType;
      // every other type stops after logging.
      if (this.messageType == '\u9001') {
         String text = this.text;
         // Null text returns early, closing the trace without calling onMention.
         if (text == null) {
            Unit unit = Unit.INSTANCE;
            TraceSection.end("StoryCelebrationMentionStickerComponent@4bed.onMessageReceived$1");
            return unit;
         }

         this.sceneImpl.onMention(text);
      }

      Unit unit = Unit.INSTANCE;
      TraceSection.end("StoryCelebrationMentionStickerComponent@4bed.onMessageReceived$1");
      return unit;
   }
}
