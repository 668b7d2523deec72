/*
 * Handles the result of one effect-list fetch during a draft restore and records which resource id
 * maps to which unzip path. Its state is shared with the other callbacks of the same restore: the
 * first error, a pending counter, a finished flag, the path map and the pending result. Every
 * outcome, success or failure, ends in one call to DraftLyricRestoreHandler.onRestoreFinished with
 * that shared state.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class DraftEffectListCallback implements IFetchEffectListListener {
   /**
    * Final references to objects supplied by the creator. Only their contents change, so any other
    * holder of the same objects sees each update.
    */
   public final AtomicReference<ExceptionResult> error;
   public final AtomicInteger pending;
   public final PendingResult<List<DraftFileRestoreResult>> continuation;
   public final AtomicBoolean finished;
   public final DraftLyricRestoreHandler manager;
   public final ConcurrentHashMap<String, String> resourcePaths;

   public DraftEffectListCallback(DraftLyricRestoreHandler manager, ConcurrentHashMap resourcePaths, AtomicBoolean finished, AtomicInteger pending, AtomicReference error, PendingResult continuation) {
      this.error = error;
      this.pending = pending;
      this.continuation = continuation;
      this.finished = finished;
      this.manager = manager;
      this.resourcePaths = resourcePaths;
   }

   @Override
   public final void onFail(ExceptionResult result) {
      // A null failure result stores nothing but still reports completion below.
      if (result != null) {
         AtomicReference<ExceptionResult> errorRef = this.error;

         // keep the first reported error only
         while (!errorRef.compareAndSet(null, result)) {
            if (errorRef.get() != null) {
               break;
            }
         }
      }

      AtomicInteger pendingCount = this.pending;
      PendingResult<List<DraftFileRestoreResult>> pendingResult = this.continuation;
      AtomicBoolean finishedFlag = this.finished;
      AtomicReference<ExceptionResult> errorRef = this.error;
      // Reached on every failure, whether or not this error was the one kept.
      DraftLyricRestoreHandler.onRestoreFinished(this.manager, this.resourcePaths, finishedFlag, pendingCount, errorRef, pendingResult);
   }

   @Override
   public final void onSuccess(Object response) {
      // The response is cast to Iterable; a value of another type would throw ClassCastException
      // here.
      Iterable effects = (Iterable) response;
      // A null list is handled as a failure with an IllegalArgumentException result, kept only if
      // no earlier error is stored.
      if (effects == null) {
         AtomicReference<ExceptionResult> errorRef = this.error;
         ExceptionResult nullResult = new ExceptionResult(new IllegalArgumentException("response is null"));

         while (!errorRef.compareAndSet(null, nullResult)) {
            if (errorRef.get() != null) {
               break;
            }
         }

         AtomicInteger pendingCount = this.pending;
         PendingResult<List<DraftFileRestoreResult>> pendingResult = this.continuation;
         AtomicBoolean finishedFlag = this.finished;
         AtomicReference<ExceptionResult> currentError = this.error;
         DraftLyricRestoreHandler.onRestoreFinished(this.manager, this.resourcePaths, finishedFlag, pendingCount, currentError, pendingResult);
      } else {
         // Effects are copied into a list by CollectionUtils.toList before the map is filled. An
         // empty list adds no paths but still reports completion.
         List effectList = CollectionUtils.toList(effects);
         ConcurrentHashMap<String, String> paths = this.resourcePaths;
         for (Effect effect : (List<Effect>) effectList) {
            // ConcurrentHashMap rejects nulls, so an effect without a resource id or unzip path
            // is skipped here. A repeated resource id keeps the last path.
            if (effect.getResourceId() != null && effect.getUnzipPath() != null) {
               paths.put(effect.getResourceId(), effect.getUnzipPath());
            }
         }

         AtomicInteger pendingCount = this.pending;
         PendingResult<List<DraftFileRestoreResult>> pendingResult = this.continuation;
         AtomicBoolean finishedFlag = this.finished;
         AtomicReference<ExceptionResult> errorRef = this.error;
         // Completion is reported after all paths are in the map, so onRestoreFinished sees this
         // fetch's entries.
         DraftLyricRestoreHandler.onRestoreFinished(this.manager, this.resourcePaths, finishedFlag, pendingCount, errorRef, pendingResult);
      }
   }
}
