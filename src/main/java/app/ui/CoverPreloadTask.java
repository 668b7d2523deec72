/*
 * Prefetches the first cover URL of a weakly held video model and reports the result to a
 * callback. It uses state to avoid duplicate work: 1 means a request is in flight and 2 means one
 * succeeded. The subscriber it registers moves the state on completion and is notified on the
 * given executor. A repeated preload call therefore returns quietly, reports success at once, or
 * starts a fresh request.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;

public final class CoverPreloadTask {
   public final WeakReference<SimVideoUrlModel> modelRef;
   public CoverLoadCallback2 callback;
   public final Executor executor;
   /**
    * Starts at 0; set to 1 here and to 2, 3 or 4 by the subscriber.
    */
   public int state;
   public AbstractDataSource2<Void> dataSource;

   public final void preload() {
      if (this.state == 1) {
         return;
      }

      if (this.state == 2) {
         if (this.callback != null) {
            SimVideoUrlModel cachedModel = modelRef.get();
            if (cachedModel != null) {
               cachedModel.getSourceId();
            }

            this.callback.onSuccess();
         }

         return;
      }

      SimVideoUrlModel model = modelRef.get();
      CoverUrlModel coverModel = model != null ? model.getSimCover() : null;
      List<String> urlList = coverModel != null ? coverModel.getCoverUrlList() : null;
      // Example: the list [u1, u2] gives u1; a null model, a null list or an empty list gives "".
      String coverUrl = urlList != null && !urlList.isEmpty() ? ListProtector.get(urlList, 0) : "";
      // Without a URL no request is made: success is reported and the state is left unchanged, so
      // the next call repeats this check.
      if (TextUtils.isEmpty(coverUrl)) {
         //仅实现基本的回调，实际不会进行预请求
         if (this.callback != null) {
            SimVideoUrlModel currentModel = modelRef.get();
            if (currentModel != null) {
               currentModel.getSourceId();
            }

            this.callback.onSuccess();
         }

         return;
      }

      ImageRequest3 request = ImageRequester97.fromUrl(coverUrl);
      AbstractDataSource2<Void> dataSource = DraweeControllerFactory.getInstance().prefetch(request, (Object)null);
      this.dataSource = dataSource;
      // Set before subscribing, so a completion delivered straight away overwrites it with 2, 3 or
      // 4 and is not itself overwritten by 1.
      this.state = 1;
      dataSource.subscribe(new CoverPreloadSubscriber(this), this.executor);
   }

   public CoverPreloadTask(WeakReference model, CoverPreloadListener callback, Executor executor) {
      this.modelRef = model;
      this.callback = callback;
      this.executor = executor;
   }
}
