/*
 * Receives the outcome of a category page request: a loaded page, an error, or completion.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

public interface CategoryPageCallback {
   void onComplete();

   void onError(int errorCode, String errorMsg);

   void onPageLoaded(CategoryPageModel model);
}
