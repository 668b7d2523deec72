/*
 * Presenter contract behind an anchor banner. A view attaches and detaches, and the presenter
 * binds to a lifecycle owner and entry and follows the view's lifecycle. It also measures the
 * anchor, checks its visibility and exposes the current item, anchor list and state.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

public interface AnchorPresenter {
   void attachView(AnchorBannerView view);

   void bind(LifecycleOwner owner, SearchTreeEntry entry);

   int checkVisibility(AnchorEventParams params, FeedMultiTagBinder binder);

   void detachView(AnchorBannerView view);

   Aweme getAweme();

   int getAnchorState();

   List<AnchorCommonStruct> getAnchorList();

   Map<String, String> getStayTimeBizExtraMap();

   boolean isAnchorShown();

   boolean isPending();

   int measureAnchor(AnchorBannerView view);

   void onAnchorHide();

   void onAttach();

   void onBind();

   void onDestroy();

   void onDetach();

   void reset();

   void setSuspended(boolean suspended);

   AnchorItem getAnchorItem();
}
