/*
 * IPoiCollectService that does nothing. canShowWantTogoCollection is always false, and the delete,
 * add-to-collection, click and show callbacks discard their arguments without keeping any state.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.collect.IPoiCollectService;

public final class NoOpPoiCollectService implements IPoiCollectService {
    @Override
    public final boolean canShowWantTogoCollection() {
        return false;
    }

    @Override
    public final void onCollectionDelete(String collectionId) {
    }

    @Override
    public final void onVideoAddToCollection(Boolean isVideo, String itemId, String collectionId, String poiId, String source) {
    }

    @Override
    public final void onWantToGoClick() {
    }

    @Override
    public final void onWantToGoShow() {
    }
}
