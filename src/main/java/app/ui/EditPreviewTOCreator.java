/*
 * Rebuilds EditPreviewTO from a parcel: a FilterBean read as a Parcelable with EditPreviewTO's
 * class loader, then a string. This read order must match the order in which they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewTO;

/**
 * Creator for EditPreview data class.
 */
public final class EditPreviewTOCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new EditPreviewTO((FilterBean) parcel.readParcelable(EditPreviewTO.class.getClassLoader()), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditPreviewTO[size];
    }
}
