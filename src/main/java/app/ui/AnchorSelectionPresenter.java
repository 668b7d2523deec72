/*
 * Connects AnchorSelectionModel to its view. As the model's notify listener, it gets request
 * start, success and failure, and maps the model's query type to the matching view call. Type 1 is
 * the first page, type 2 shows refresh loading and reports through the search callbacks, and type
 * 4 is load more; other types are ignored. On success and failure, the search bar is first shown
 * or hidden from searchEnabled, and a first-page success also writes the model's title into a
 * TextView inside the fragment's dataChannel view.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.AnchorSelectionFragment;
import com.ss.android.ugc.aweme.api.model.AnchorModule;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class AnchorSelectionPresenter extends BasePresenter4<AnchorSelectionModel, AnchorSelectionView> implements ListCallback2<Object> {
    public AnchorSelectionFragment fragment;

    @Override
    public final void onItemRemoved(int i) {
    }

    @Override
    public final void onIdsChanged(int[] iArr) {
    }

    @Override
    public final boolean canHandle(ListParams listParams) {
        // Returns false for every ListParams.
        return false;
    }

    @Override
    public final void clear3() {
        super.clear3();
    }

    @Override
    public final void onListLoaded(List list) {
    }

    @Override
    public final void onRangeInserted(int i, List list) {
    }

    @Override
    public final void onItemsChanged(List list) {
    }

    @Override
    public final void onItemUpdated(int i, Object obj) {
    }

    @Override
    public final void onRequestStarted() {
        // Both a bound model and a bound view are needed; after clear3 drops them, these callbacks
        // do nothing.
        if (this.model != null && this.view != null) {
            int i = ((BaseListModel) this.model).mListQueryType;
            if (i == 1) {
                ((AwemeDataView) this.view).showFirstPageLoading();
            } else if (i == 2) {
                ((AwemeDataView) this.view).showRefreshLoading();
            } else if (i == 4) {
                ((AwemeDataView) this.view).showLoadMoreLoading();
            }
        }
    }

    @Override
    public final void onSuccess() {
        if (this.model != null && this.view != null) {
            if (((AnchorSelectionModel) this.model).searchEnabled) {
                ((AnchorSelectionView) this.view).showSearchBar();
            } else {
                ((AnchorSelectionView) this.view).hideSearchBar();
            }
            AnchorSelectionModel anchorSelectionModel = this.model;
            int i = anchorSelectionModel.mListQueryType;
            if (i != 1) {
                // Type 2 passes the whole items list, with more enabled only if the latest fetch
                // brought new data; type 4 also needs the model's hasMore to keep paging.
                if (i == 2) {
                    ((AwemeDataView) this.view).onSearchResult(anchorSelectionModel.items, !anchorSelectionModel.isNewDataEmpty());
                } else if (i == 4) {
                    ((AwemeDataView) this.view).onLoadMoreResult(anchorSelectionModel.items, anchorSelectionModel.hasMore && !anchorSelectionModel.isNewDataEmpty());
                }
            } else {
                List<AnchorModule> modules = anchorSelectionModel.modules;
                // An empty module list shows the empty state instead of the items; otherwise
                // hasMore is passed on as computed in handleData.
                if (modules == null || modules.isEmpty()) {
                    ((AwemeDataView) this.view).showEmptyState();
                } else {
                    ((AwemeDataView) this.view).avatarView(this.model.items, this.model.hasMore);
                }
                String str = ((AnchorSelectionModel) this.model).title;
                // The title is written only when a fragment was assigned and the title is
                // non-empty, so the earlier text stays when the response has no title.
                if (this.fragment != null && !TextUtils.isEmpty(str)) {
                    View view = this.fragment.dataChannel;
                    if (view != null) {
                        TextView textView = (TextView) view.findViewById(R.id.ztk);
                        if (textView != null) {
                            textView.setText(str);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onFailed(Exception exc) {
        if (this.model != null && this.view != null) {
            if (((AnchorSelectionModel) this.model).searchEnabled) {
                ((AnchorSelectionView) this.view).showSearchBar();
            } else {
                ((AnchorSelectionView) this.view).hideSearchBar();
            }
            int i = ((BaseListModel) this.model).mListQueryType;
            // Type 4 goes to onLoadMoreError, type 2 to onSearchError and type 1 to
            // onRefreshError; other types only update the search bar.
            if (i != 4) {
                if (i == 2) {
                    ((AwemeDataView) this.view).onSearchError(exc);
                } else if (i == 1) {
                    ((AwemeDataView) this.view).onRefreshError(exc);
                }
            } else {
                ((AwemeDataView) this.view).onLoadMoreError(exc);
            }
        }
    }
}
