/*
 * Rebuilds an AlbumAigcAnchor from a parcel by reading four strings in order, so the read order
 * must match the order in which the anchor writes them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.mediachoose.helper.AlbumAigcAnchor;

public final class AlbumAigcAnchorParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new AlbumAigcAnchor(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
  }

  @Override
  public final Object[] newArray(int i) {
    return new AlbumAigcAnchor[i];
  }
}
