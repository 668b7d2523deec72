/*
 * Adapts the effect manager's category fetch listener to a CategoryPageCallback, recording each
 * successful page on the loader before forwarding it.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

public final class CategoryFetchListener2 implements IFetchCategoryEffectListener {
   public final EffectPageLoader loader;
   public final CategoryPageCallback callback;

   public CategoryFetchListener2(EffectPageLoader pageListLoader, CategoryPageCallback pageCallback) {
      this.loader = pageListLoader;
      this.callback = pageCallback;
   }

   @Override
   public final void onFail(ExceptionResult result) {
      CategoryPageCallback pageCallback = this.callback;
      if (pageCallback != null) {
         int errorCode;
         String errorMsg;
         // A null result becomes code 0 with an empty message, and a null message becomes empty,
         // so onError never receives a null string.
         if (result != null) {
            errorCode = result.getErrorCode();
            errorMsg = result.getMsg();
            if (errorMsg == null) {
               errorMsg = "";
            }
         } else {
            errorCode = 0;
            errorMsg = "";
         }

         pageCallback.onError(errorCode, errorMsg);
      }
   }

   @Override
   public final void onSuccess(Object response) {
      // The cast throws if the response is not a CategoryPageModel; the page is stored on the
      // loader even when no callback is set.
      CategoryPageModel model = (CategoryPageModel) response;
      this.loader.lastPage = model;
      CategoryPageCallback pageCallback = this.callback;
      if (pageCallback != null) {
         pageCallback.onPageLoaded(model);
      }
   }
}
