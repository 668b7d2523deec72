/*
 * Coroutine body that empties the manager's photo preprocessing task list. For each task it
 * deletes the temp and done cache files when the task's job has completed, or cancels the job
 * otherwise. It then removes the task from the list and drops its path and modify key from the
 * manager's pending set. Tasks with no job at all are only removed.
 */
package app.ui;

import java.io.File;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.image.optimize.UploadPhotoPreprocessManager$clearCache$1", f = "UpLoadPhotoPreprocessManager.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheContinuation extends SuspendLambda implements Function2 {
   public final PhotoPreprocessManager manager;

   public ClearCacheContinuation(PhotoPreprocessManager manager, Continuation<? super ClearCacheContinuation> continuation) {
      super(2, continuation);
      this.manager = manager;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(new ClearCacheContinuation(this.manager, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((ClearCacheContinuation)this.create(value, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object state) {
      TraceSection.begin("UploadPhotoPreprocessManager@b7a4.clearCache$1");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(state);

      PreprocessPhotoTask task;
      // The update clause runs after each body, so the PathModifyKey for the task just handled is
      // removed after the task itself leaves the list.
      for(Iterator iterator = this.manager.preprocessTasks.iterator(); iterator.hasNext(); this.manager
            .pendingPaths
            .remove(
               new PathModifyKey(task.mediaModel.getFilePath(), task.mediaModel.modify)
            )) {
         task = (PreprocessPhotoTask)iterator.next();
         Job2 job = task.job;
         // A null job falls into the else branch, where nothing is cancelled.
         if (job != null && job.isCompleted()) {
            // Both names come from the same basePath, so "p" gives "p.temp" and "p.done".
            File tempFile = new LocalFile(CacheFilePaths.buildCachePath(task.basePath, false));
            File doneFile = new LocalFile(CacheFilePaths.buildCachePath(task.basePath, true));
            if (tempFile.exists()) {
               System.currentTimeMillis();
               tempFile.delete();
               System.currentTimeMillis();
            }

            if (doneFile.exists()) {
               System.currentTimeMillis();
               doneFile.delete();
               System.currentTimeMillis();
            }
         } else {
            // Still running: cancel it before dropping the task
            Job2 pendingJob = task.job;
            if (pendingJob != null) {
               pendingJob.cancel(null);
            }
         }

         // The task is removed whether its files were deleted or its job cancelled.
         this.manager.preprocessTasks.remove(task);
      }

      Unit unit = Unit.INSTANCE;
      TraceSection.end("UploadPhotoPreprocessManager@b7a4.clearCache$1");
      return unit;
   }
}
