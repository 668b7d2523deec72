/*
 * Presenter that binds an MvDetailRequest to itself when it is built and passes the result on to
 * the attached view. On success the view gets the loaded data; on failure it gets a bare callback
 * without the exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.mvtemplate.model.MvDetailModel;

public final class MvDetailPresenter extends BasePresenter4<BaseModel<MvDetailModel>,MvDetailView> {

   public MvDetailPresenter() {
      this.bindModel(new MvDetailRequest(this));
   }

   @Override
   public final void onFailed(Exception exception) {
      SearchListenerM listener = this.view;
      if (listener != null) {
         ((MvDetailView)listener).onDetailFailed();
      }

   }

   @Override
   public final void onSuccess() {
      // The callback is skipped when either the view or the model is missing.
      SearchListenerM listener = this.view;
      if (listener != null) {
         BaseModel<MvDetailModel> request = this.model;
         if (request != null) {
            MvDetailView detailView = (MvDetailView)listener;
            detailView.onDetailLoaded(request.getData());
         }
      }

   }
}
