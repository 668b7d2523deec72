/*
 * Suspend lambda that resets the page layout map: it clears every entry, then stores a zero-size
 * PageLayout for each page index from 0 up to the current page count. create copies the captured
 * map and count into a fresh instance, and invoke runs that instance's invokeSuspend. The body has
 * no suspension point, so it finishes in a single call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.MediaPickerListKt$MediaPickerList$2$1$2$1",
   f = "MediaPickerList.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MediaPickerSizeInitializer extends SuspendLambdaBase implements Function2 {
   public final MutableStateList<Integer, PageLayout> pageLayouts;
   public final ValueHolder4 pageCount;

   public MediaPickerSizeInitializer(MutableStateList<Integer, PageLayout> pageLayouts, ValueHolder4 pageCount, Continuation<? super MediaPickerSizeInitializer> continuation) {
      super(2, (Continuation)continuation);
      this.pageLayouts = pageLayouts;
      this.pageCount = pageCount;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation)(new MediaPickerSizeInitializer(this.pageLayouts, this.pageCount, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((MediaPickerSizeInitializer)(Object)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("MediaPickerListKt@5aa8.MediaPickerList$2$1$2$1");
      CoroutineSingletons.getCoroutineSuspended();
      // Rethrows a failed result before the map is touched.
      ResultUtils.throwOnFailure(result);
      this.pageLayouts.clear();
      // The count is read once, after clearing: a count of 0 or less leaves the map empty, and a
      // count of 3 yields keys 0, 1 and 2.
      int count = this.pageCount.getIntValue();

      for(int index = 0; index < count; ++index) {
         this.pageLayouts.put(BoxingUtils.boxInt(index), new PageLayout(0, 0));
      }

      Unit unit = Unit.INSTANCE;
      TraceSection.end("MediaPickerListKt@5aa8.MediaPickerList$2$1$2$1");
      return unit;
   }
}
