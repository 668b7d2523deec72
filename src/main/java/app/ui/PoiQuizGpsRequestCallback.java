/*
 * Listener for a location request made from the quiz. On grant it has the controller select state
 * and then runs the callback. On denial or error it asks the controller for the quiz toast
 * instead, passing the activity, toast models, REQUEST_GPS_IN_QUIZ and the same callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizToastModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PoiQuizGpsRequestCallback implements NearbyListener {
  public final Function0<Unit> callback;
  public final HostActivity fragmentActivity;
  public final PoiQuizLocationController presenter;
  public final List<PoiQuizToastModel> toastModelList;

  public PoiQuizGpsRequestCallback(HostActivity hostActivity, PoiQuizLocationController poiQuizLocationController, List list, Function0 function0) {
    this.presenter = poiQuizLocationController;
    this.fragmentActivity = hostActivity;
    this.toastModelList = list;
    this.callback = function0;
  }

  @Override
  public final void onDenied(int requestType) {
    // requestType is ignored, so denial and error take identical paths.
    this.presenter.showQuizToast(this.fragmentActivity, this.toastModelList, LocationRequestType.REQUEST_GPS_IN_QUIZ, this.callback);
  }

  @Override
  public final void onError(int requestType, String msg) {
    this.presenter.showQuizToast(this.fragmentActivity, this.toastModelList, LocationRequestType.REQUEST_GPS_IN_QUIZ, this.callback);
  }

  @Override
  public final void onGranted() {
    // selectState runs before the callback; here the callback is invoked directly, while the
    // failure paths only hand it to showQuizToast.
    this.presenter.selectState();
    this.callback.invoke();
  }
}
