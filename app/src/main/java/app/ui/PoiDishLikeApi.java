/*
 * Suspend-style call that likes one recommended dish at a POI; the continuation receives a
 * Boolean.
 */
package app.ui;

import kotlin.coroutines.Continuation;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;

/** 菜品点赞接口 */
public interface PoiDishLikeApi extends Operator2 {
  Object likeDish(String poiId, PoiDetailApi.RecommendedDish dish, Continuation<? super Boolean> continuation);
}
