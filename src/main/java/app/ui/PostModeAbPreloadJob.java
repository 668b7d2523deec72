/*
 * Runs one batch of preload actions as a two-argument suspend lambda. The batch index and size
 * pick a window in a shared job list and count caps it, so instances with consecutive indices
 * cover adjacent, non-overlapping windows.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(
   c = "com.ss.android.ugc.aweme.performance.preload.PostModeABPreloadHelper$preloadForPhotoModeLaunch$1$jobs$1$1",
   f = "PostModeABPreloadHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PostModeAbPreloadJob extends _0mlP implements Function2 {
   // Exclusive upper bound on job indices; no index at or past it is read.
   public final int count;
   public final int batchSize;
   public final int batchIndex;

   public PostModeAbPreloadJob(final int batchIndex, final int batchSize, final int count, _03KS<? super PostModeAbPreloadJob> $completion) {
      super(2, (_03KS)$completion);
      this.batchIndex = batchIndex;
      this.batchSize = batchSize;
      this.count = count;
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> $completion) {
      return (_03KS)(new PostModeAbPreloadJob(this.batchIndex, this.batchSize, this.count, (_03KS)$completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PostModeAbPreloadJob)this.create(scope, (_03KS)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("PostModeABPreloadHelper@e2f4.preloadForPhotoModeLaunch$1$jobs$1$1");
      _07td.LJFF();
      _0GeD.LIZIZ(result);
      // Example: batchIndex 2, batchSize 4 and count 10 give start 8 and run jobs 8 and 9 only; a
      // start at or past count, or a batchSize of 0, runs nothing.
      final int setIndex = this.batchIndex * this.batchSize;
      int j = setIndex;

      // Runs this batch's preload jobs, stopping at the end of the job list
      while (j < setIndex + this.batchSize && j < this.count) {
         ((Function0) ListProtector.get((List) PostModeAbPreloadHelper20.jobs.getValue(), j)).invoke();
         ++j;
      }

      Unit unit = Unit.INSTANCE;
      TraceSection.end("PostModeABPreloadHelper@e2f4.preloadForPhotoModeLaunch$1$jobs$1$1");
      return unit;
   }
}
