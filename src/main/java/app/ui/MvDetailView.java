/*
 * Callbacks for a loaded template detail or for a failure that carries no details.
 */
package app.ui;

import com.ss.android.ugc.aweme.mvtemplate.model.MvDetailModel;

public interface MvDetailView extends SearchListenerM {
   void onDetailFailed();

   void onDetailLoaded(MvDetailModel detail);
}
