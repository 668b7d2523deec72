/*
 * Holds a deferred content-list refresh for the owning controller. run() asks for a
 * CONTENT_LIST_REFRESH page built from the stored index and extras, and reuses the view model's
 * last request data. It starts nothing and returns null when there is no view model or no earlier
 * request.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;

import java.util.Map;

public final class ContentRefreshTask implements MixSearchTaskProvider {
    public final PhotoSearchController2 owner;
    public final int index;
    public final Map<String, String> extras;

    public ContentRefreshTask(PhotoSearchController2 owner, int index, Map<String, String> extras) {
        this.owner = owner;
        this.index = index;
        this.extras = extras;
    }

    @Override
    public final Job2 run() {
        PhotoSearchController2 controller = owner;
        PhotoSearchBaseVM vm = controller.searchViewModel;
        if (vm != null) {
            PhotoSearchData2 searchData = vm.lastRequestData;
            if (searchData != null) {
                // The stored index becomes the list request through ListRequestFactory.create.
                int i = index;
                Map<String, String> map = extras;
                MixPageType pageType = MixPageType.CONTENT_LIST_REFRESH;
                UserInteractionType.Companion.getClass();
                return controller.requestPage(pageType, ListRequestFactory.create(i), searchData, map, false);
            }
        }
        return null;
    }
}
