/*
 * Control surface for a photo pager: it exposes the pager's state and view holder, refreshes
 * photos, defers actions until ready and selects a photo by index.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;

import kotlin.jvm.functions.Function0;

public interface PhotoPagerController {
    FeedLayoutCallback getPhotoState();

    PhotosViewHolderV3 getPhotosViewHolder();

    void refreshPhotos();

    void runWhenReady(Function0 action, boolean immediate, boolean notify);

    void setCurrentPhoto(int index, boolean smoothScroll, boolean fromUser);
}
