/*
 * First stage of resolving draft effects by id. A successful, non-empty response goes on to a
 * second fetch through EffectPlatformClient.fetchEffectsByIds, and its DraftEffectListCallback
 * gets the same shared error, counter, flag, path map and pending result. A failure or empty
 * answer instead stores an error, where the first one wins, and reports completion through
 * DraftLyricRestoreHandler.onRestoreFinished directly. Each outcome is therefore reported once,
 * either here or through the nested callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class EffectListByIdsCallback implements IFetchEffectListByIdsListener {
   public final AtomicReference<ExceptionResult> error;
   public final DraftLyricRestoreHandler manager;
   public final AtomicInteger pending;
   public final PendingResult<List<DraftFileRestoreResult>> continuation;
   public final AtomicBoolean finished;
   public final ConcurrentHashMap<String, String> resourcePaths;

   /**
    * The pending result arrives as a CancellablePendingResult but is kept and passed on only as a
    * PendingResult.
    */
   public EffectListByIdsCallback(DraftLyricRestoreHandler manager, ConcurrentHashMap resourcePaths, AtomicBoolean finished, AtomicInteger pending, AtomicReference error, CancellablePendingResult continuation) {
      this.error = error;
      this.manager = manager;
      this.pending = pending;
      this.continuation = continuation;
      this.finished = finished;
      this.resourcePaths = resourcePaths;
   }

   @Override
   public final void onFail(ExceptionResult result) {
      // A null result goes through as well: compareAndSet(null, null) succeeds on an empty slot
      // and leaves it empty, so a later non-null error can still be kept.
      AtomicReference<ExceptionResult> errorRef = this.error;

      // keep the first reported error only
      while (!errorRef.compareAndSet(null, result)) {
         if (errorRef.get() != null) {
            break;
         }
      }

      AtomicInteger pendingCount = this.pending;
      PendingResult<List<DraftFileRestoreResult>> pendingResult = this.continuation;
      AtomicBoolean finishedFlag = this.finished;
      AtomicReference<ExceptionResult> currentError = this.error;
      DraftLyricRestoreHandler.onRestoreFinished(this.manager, this.resourcePaths, finishedFlag, pendingCount, currentError, pendingResult);
   }

   @Override
   public final void onSuccess(Object response) {
      // Cast to EffectListResponse; a response of a different type throws ClassCastException.
      EffectListResponse listResponse = (EffectListResponse) response;
      if (listResponse != null) {
         List<Effect> data = listResponse.getData();
         if (data != null) {
            List effectList = CollectionUtils.toList(data);
            // Only a non-null, non-empty data list goes on to the second fetch. For example, an
            // empty list falls through to the error path below with the same "response is null"
            // message as a null response.
            if (effectList != null && !effectList.isEmpty()) {
               EffectPlatformClient effectPlatform = this.manager.effectPlatform;
               // The list is copied into a new ArrayList before it is handed to the platform
               // client.
               ArrayList effectsCopy = new ArrayList<>(effectList);
               AtomicReference<ExceptionResult> errorRef = this.error;
               AtomicInteger pendingCount = this.pending;
               PendingResult<List<DraftFileRestoreResult>> pendingResult = this.continuation;
               AtomicBoolean finishedFlag = this.finished;
               DraftLyricRestoreHandler restoreHandler = this.manager;
               ConcurrentHashMap<String, String> paths = this.resourcePaths;
               effectPlatform.fetchEffectsByIds(effectsCopy, new DraftEffectListCallback(restoreHandler, paths, finishedFlag, pendingCount, errorRef, pendingResult));
               // Returning here skips the completion report below; the nested
               // DraftEffectListCallback makes it when its own fetch ends.
               return;
            }
         }
      }

      AtomicReference<ExceptionResult> errorRef = this.error;
      IllegalArgumentException nullResponse = new IllegalArgumentException("response is null");
      ExceptionResult nullResult = new ExceptionResult(nullResponse);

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
   }
}
