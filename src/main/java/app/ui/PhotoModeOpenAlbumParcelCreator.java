/*
 * Rebuilds a parcelled photo-mode template monitor by reading one int and always returning the
 * shared singleton.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.util.performance.PhotoModeTemplateOpenAlbumPanelPerformanceMonitor;

public final class PhotoModeOpenAlbumParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel source) {
        // The int is read only to move past it; its value does not change the result.
        source.readInt();
        return PhotoModeTemplateOpenAlbumPanelPerformanceMonitor.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PhotoModeTemplateOpenAlbumPanelPerformanceMonitor[i];
    }
}
