/*
 * Receives the outcome of one cover prefetch and writes it back into its CoverPreloadTask. It
 * notifies the task's callback, records successful source ids in the shared cover cache, and sets
 * the task state that later preload calls read: 2 for success, 3 for failure, 4 for a new result.
 */
package app.ui;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

public final class CoverPreloadSubscriber implements DataSourceSubscriber<Void> {
   public final CoverPreloadTask task;

   @Override
   public void onFailure(DataSource16<Void> dataSource) {
      if (this.task.callback != null) {
         SimVideoUrlModel model = this.task.modelRef.get();
         if (model != null) {
            model.getSourceId();
         }

         this.task.callback.onFailure();
      }

      // Any state other than 1 or 2 lets a later preload call issue a new request.
      this.task.state = 3;
   }

   @Override
   public void onProgressUpdate(AbstractDataSource2 dataSource) {
   }

   @Override
   public void onNewResult(AbstractDataSource2 dataSource) {
      this.task.state = 4;
   }

   @Override
   public void onSuccess(DataSource16<Void> dataSource) {
      // An absent or unfinished source is ignored and the state stays 1, so preload keeps
      // returning early.
      if (dataSource == null || !dataSource.isFinished()) {
         return;
      }

      SimVideoUrlModel model = this.task.modelRef.get();
      String sourceId = model != null ? model.getSourceId() : null;
      if (this.task.callback != null) {
         SimVideoUrlModel currentModel = this.task.modelRef.get();
         if (currentModel != null) {
            currentModel.getSourceId();
         }

         this.task.callback.onSuccess();
      }

      // If the weakly held model was already collected, no cache entry is written, although the
      // callback above still fires.
      if (sourceId != null) {
         //这里将缓存的数据修改为true
         CoverStateStore.coverCache.put(sourceId, true);
      }

      this.task.state = 2;
   }

   public CoverPreloadSubscriber(CoverPreloadTask task) {
      this.task = task;
   }
}
