/*
 * Opens the Keva repository named PrivateAlbumSp when built, and keeps no reference to it.
 */
package app.ui;

import android.content.Context;

import com.bytedance.keva.KevaImpl;

public final class PrivateAlbumStore implements PrivateAlbumMarker {
    public PrivateAlbumStore(Context context) {
        KevaImpl.getRepoFromSp(context, "PrivateAlbumSp", 0);
    }
}
