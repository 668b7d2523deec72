/*
 * Runs as a coroutine body that marks avatar generation as in progress on the view model, reports
 * the list position of the generated-avatar type to a callback, selects that type and stores the
 * thought text. create copies the captured view model, callback and text into a fresh instance,
 * and invoke builds one and runs it at once with Unit. invokeSuspend has no suspension point, so
 * it finishes in one pass and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM$onAvatarThoughtGenerateStart$1$1",
        f = "StoryThoughtAvatarCreationVM.kt",
        l = {},
        m = "invokeSuspend")
public final class AvatarThoughtGenerateCoroutine extends SuspendLambda implements Function2 {
   public final Function1<Integer, Unit> $callback;
   public final String $thoughtText;
   public final StoryThoughtAvatarCreationVM this$0;

   public AvatarThoughtGenerateCoroutine(StoryThoughtAvatarCreationVM vm, Function1<? super Integer, Unit> callback, String thoughtText, Continuation<? super AvatarThoughtGenerateCoroutine> continuation) {
      // Arity 2 matches the Function2 this lambda implements.
      super(2, (Continuation) continuation);
      this.this$0 = vm;
      this.$callback = (Function1<Integer, Unit>) callback;
      this.$thoughtText = thoughtText;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation) (new AvatarThoughtGenerateCoroutine(this.this$0, this.$callback, this.$thoughtText, (Continuation) continuation));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each invocation gets its own instance from create, so no state carries over between runs.
      return ((AvatarThoughtGenerateCoroutine) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      MethodTracer.begin("StoryThoughtAvatarCreationVM@cb29.onAvatarThoughtGenerateStart$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // If the coroutine is resumed with a failed Result, this rethrows it before any view-model
      // state changes.
      ResultKt.throwOnFailure($result);
      // The status is set first, so when the callback runs, generateStatus already reads
      // IN_PROGRESS.
      this.this$0.generateStatus.setValue(TaskStatus9.IN_PROGRESS);
      // indexOf gives the position of GENERATED_AVATAR in the current avatarTypes list, for
      // example 1 for [DEFAULT, GENERATED_AVATAR], or -1 when it is absent.
      this.$callback.invoke(Boxing.boxInt(((List) this.this$0.avatarTypes.getValue()).indexOf(AvatarBackgroundStatus.GENERATED_AVATAR)));
      this.this$0.selectedAvatarType.setValue(AvatarBackgroundStatus.GENERATED_AVATAR);
      this.this$0.thoughtText.setValue(this.$thoughtText);
      Unit unit = Unit.INSTANCE;
      MethodTracer.end("StoryThoughtAvatarCreationVM@cb29.onAvatarThoughtGenerateStart$1$1");
      return unit;
   }
}
