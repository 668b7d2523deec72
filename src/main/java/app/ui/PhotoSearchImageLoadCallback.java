/*
 * One-argument callback that receives a local image path string. It empties both photo search
 * caches and stores the path in the view model's tools enter params when that chain exists. It
 * then reloads the fragment's zoomable background image from the path. The file path captured at
 * construction is passed to the loader separately from the path received in invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;
import com.ss.android.ugc.aweme.ecommerce.search.vision.background.PhotoSearchBackgroundFragment;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchToolsEnterParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoSearchImageLoadCallback extends LambdaBase implements Function1 {
    public final PhotoSearchBackgroundFragment fragment;

    public final String filePath;

    public PhotoSearchImageLoadCallback(PhotoSearchBackgroundFragment photoSearchBackgroundFragment, String str) {
        super(1);
        this.fragment = photoSearchBackgroundFragment;
        this.filePath = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        UrlModel toUrlModel = ImageUrlHelper2.toUrlModel(str);
        // The caches are emptied before the view model is checked, so this happens even when the
        // fragment has no view model.
        PhotoSearchCache.urlCache.clear();
        PhotoSearchCache.bytesCache.clear();
        PhotoSearchBaseVM photoSearchBaseVM = this.fragment.viewModel;
        if (photoSearchBaseVM != null) {
            PhotoSearchEnterParams photoSearchEnterParams = photoSearchBaseVM.enterParams;
            PhotoSearchToolsEnterParams photoSearchToolsEnterParams = photoSearchEnterParams != null ? photoSearchEnterParams.getToolsParams() : null;
            if (photoSearchToolsEnterParams != null) {
                photoSearchToolsEnterParams.setLocalFilePath(str);
            }
        }
        PhotoSearchBackgroundFragment photoSearchBackgroundFragment = this.fragment;
        // applyBackground is static; the zoomable image and page source are read from the fragment
        // at call time, not at construction.
        PhotoSearchBackgroundFragment.applyBackground(photoSearchBackgroundFragment.zoomableImage, toUrlModel, this.filePath, photoSearchBackgroundFragment.pageSource);
        return Unit.INSTANCE;
    }
}
