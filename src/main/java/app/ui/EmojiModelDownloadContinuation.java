/*
 * Suspend lambda that, when run, passes one resources object and its emoji list to every listener
 * in EmojiModel.listeners. It captures both values when it is built; create copies them into a
 * fresh instance bound to a new completion, and invoke builds that instance and runs it with Unit
 * as input. The body never suspends and finishes with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.emoji.common.emojichoose.model.Resources;
import com.ss.android.ugc.aweme.emoji.model.Emoji;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.emoji.common.systembigemoji.EmojiModel$onDownloadResourcesComplete$1$1",
   f = "EmojiModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EmojiModelDownloadContinuation extends SuspendLambda implements Function2 {
   public final Resources resources;
   public final List<Emoji> emojis;

   public EmojiModelDownloadContinuation(Resources resources, List emojis, Continuation completion) {
      super(2, completion);
      this.resources = resources;
      this.emojis = emojis;
   }

   @NotNull
   @Override
   public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
      // The value argument is ignored; only the captured resources and emojis carry over.
      return (Continuation)new EmojiModelDownloadContinuation(this.resources, this.emojis, completion);
   }

   @Nullable
   @Override
   public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
      return ((EmojiModelDownloadContinuation)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Nullable
   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      TraceLogger.begin("EmojiModel@e3ff.onDownloadResourcesComplete$1$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      // A failed result is thrown here, before any listener is called.
      ResultKt.throwOnFailure(result);
      // Listeners are called in list order, each with the same resources and list.
      for (EmojiResourceListener listener : EmojiModel.listeners) {
         listener.onResourcesUpdated(this.resources, this.emojis);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("EmojiModel@e3ff.onDownloadResourcesComplete$1$1");
      return unit;
   }
}
