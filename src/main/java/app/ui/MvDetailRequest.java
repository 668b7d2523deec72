/*
 * Sends a template detail request. Once the base class accepts the call, it schedules an
 * MvDetailFetchFunction, wrapped in a FetchCallable, on the main thread executor.
 */
package app.ui;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.mvtemplate.model.MvDetailModel;

import lambdas.FetchCallable;

public final class MvDetailRequest extends BaseModel<MvDetailModel> {
   public final MvDetailPresenter presenter;

   public MvDetailRequest(MvDetailPresenter presenter) {
      super();
      this.presenter = presenter;
   }

   @Override
   public final boolean checkParams(Object... params) {
      return true;
   }

   @Override
   public final boolean sendRequest(Object... params) {
      // The whole argument array is handed on as a single element.
      if(!super.sendRequest(new Object[]{params})) {
         return false;
      } else {
         WeakHandler handler = mHandler;

         // The arguments need at least five elements: a String at index 1 and Integers at indices
         // 2 and 4, while the other elements are not read here.
         String mvId = (String) params[1];
         int templateType = (Integer) params[2];
         int sourceId = (Integer) params[4];

         MvDetailFetchFunction fetchFunction = new MvDetailFetchFunction(mvId, templateType, sourceId);
         MainThreadExecutor5.getInstance().execute(handler, new FetchCallable(fetchFunction, 6), 0);
         return true;
      }
   }
}
