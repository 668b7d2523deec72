/*
 * Coroutine body that starts a media resize. It passes a leading 0, the captured context, the item
 * list and three callbacks to ClipSessionFactory.resize. The callbacks take a Float, nothing, and
 * a Boolean; when each one fires is decided by resize, not here. create copies all six captured
 * values into a new instance per launch. The body itself never suspends and returns Unit.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.bytedance.ies.cutsame.prepare.ResizeMediaHelper$startResize$1",
   f = "ResizeMediaHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ResizeMediaTask extends SuspendLambda implements Function2 {
   public final Context $context;
   public final List<ResizeMediaItem> $mediaItems;
   public final Function0<Unit> $onComplete;
   public final Function1<Boolean, Unit> $onResult;
   public final Function1<Float, Unit> $progressCallback;
   public final ClipSessionFactory $helper;

   // progressCallback and onResult arrive with wildcard types and are narrowed by unchecked casts.
   // This holds at run time because a function that accepts a supertype of Float or Boolean also
   // accepts Float or Boolean.
   public ResizeMediaTask(ClipSessionFactory helper, Context context, List<ResizeMediaItem> mediaItems, Function1<? super Float, Unit> progressCallback,
         Function0<Unit> onComplete, Function1<? super Boolean, Unit> onResult, Continuation<? super ResizeMediaTask> completion) {
      super(2, (Continuation) completion);
      this.$helper = helper;
      this.$context = context;
      this.$mediaItems = mediaItems;
      this.$progressCallback = (Function1<Float, Unit>) progressCallback;
      this.$onComplete = onComplete;
      this.$onResult = (Function1<Boolean, Unit>) onResult;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new ResizeMediaTask(this.$helper, this.$context, this.$mediaItems, this.$progressCallback, this.$onComplete, this.$onResult, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((CoroutineScope)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IronMan.begin("ResizeMediaHelper@43e6.startResize$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown before resize is called.
      ResultKt.throwOnFailure(result);
      ClipSessionFactory helper = this.$helper;
      Context context = this.$context;
      List<ResizeMediaItem> mediaItems = this.$mediaItems;
      Function1<Float, Unit> progressCallback = this.$progressCallback;
      Function0<Unit> onComplete = this.$onComplete;
      Function1<Boolean, Unit> onResult = this.$onResult;
      // The argument order differs from the constructor: onComplete comes before progressCallback
      // here. Swapping them would hand resize the wrong callback.
      helper.resize(0, context, mediaItems, onComplete, progressCallback, onResult);
      Unit unit = Unit.INSTANCE;
      IronMan.end("ResizeMediaHelper@43e6.startResize$1");
      return unit;
   }
}
