/*
 * Observes a stream of JSON chunks for a mix search and routes them to the page view model. Each
 * non-null chunk that still matches the model's current search launches a
 * MixLoadMoreChunkCoroutine. That coroutine gets every object given to the constructor. Completion
 * sets CompleteState. Failure posts the error load status, sets an empty state and ends the
 * load-more monitor keyed by pageInfo's hash.
 */
package app.ui;

import android.content.Context;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public final class MixSearchSubscriber implements ChunkObserver {
   public final SearchRequest2 request;
   public final MixPageViewModel model;
   public final LinkedBlockingQueue queue;
   public final BooleanHolder flag;
   public final SearchTraceStats pageInfo;
   public final MixSearchLoader2 loader;
   public final Context context;
   public final SearchBffParser parser;
   public final Map<String, Object> params;

   public MixSearchSubscriber(Context context, SearchBffParser parser, MixPageViewModel model, SearchTraceStats pageInfo, SearchRequest2 request, MixSearchLoader2 loader, Map params, LinkedBlockingQueue queue, BooleanHolder flag) {
      this.request = request;
      this.model = model;
      this.queue = queue;
      this.flag = flag;
      this.pageInfo = pageInfo;
      this.loader = loader;
      this.context = context;
      this.parser = parser;
      this.params = params;
   }

   @Override
   public final void onNext(Object value) {
      // The cast is unchecked, so a value that is not this JSON type throws ClassCastException
      // here. Null values are skipped.
      n json = (n) value;
      if (json != null) {
         SearchRequest2 request = this.request;
         MixPageViewModel model = this.model;
         LinkedBlockingQueue queue = this.queue;
         BooleanHolder flag = this.flag;
         SearchTraceStats pageInfo = this.pageInfo;
         MixSearchLoader2 loader = this.loader;
         Context context = this.context;
         SearchBffParser parser = this.parser;
         Map<String, Object> params = this.params;
         // only chunks that still belong to the current search are handled
         if (request.searchKey.length() <= 0 || model.isSameSearch(request.searchKey)) {
            // Each accepted chunk starts its own coroutine, but queue, flag, loader and pageInfo
            // are the same objects for every chunk.
            CoroutineLauncher6.launch(new MixLoadMoreChunkCoroutine(queue, flag, pageInfo, loader, model, json, context, parser, json, params, null));
         }
      }
   }

   @Override
   public final void onComplete() {
      this.model.setState(CompleteState.INSTANCE);
   }

   @Override
   public final void onFailed(Throwable error) {
      this.model.loadStatus.postValue(LoadStatus2.ERROR.getValue());
      this.model.setState(new EmptyState8());
      // The monitor is keyed by pageInfo.hashCode(), so it ends only the monitor started under
      // that same hash.
      MixLoadMorePerfMonitor.endMonitor(this.pageInfo.hashCode(), Boolean.TRUE);
   }
}
