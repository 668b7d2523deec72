/*
 * Operator whose fetchPoiList takes request params and a continuation and delivers a
 * PoiQuizResponse through it.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizResponse;

public interface PoiQuizService extends Operator2 {
  Object fetchPoiList(PoiQuizRequestParams poiQuizRequestParams, Continuation<? super PoiQuizResponse> continuation);
}
