/*
 * Looks up the PhotosViewHolderV3 for a page position; PhotoViewPager reaches it through its
 * adapter.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;

public interface PhotoHolderProvider {
    PhotosViewHolderV3 getHolder(int i);
}
