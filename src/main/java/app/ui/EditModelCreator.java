/*
 * Rebuilds an EditModel from a Parcel by reading fields in the order they were written. Nested
 * parcelables are loaded through EditModel's class loader. One optional cover bitmap data is
 * guarded by an int flag where 0 means null, and a trailing length-prefixed string set is read by
 * a helper.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.EditModel;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;

import dmt.av.video.SingleImageCoverBitmapData;

import java.util.HashSet;
import java.util.LinkedHashSet;

public final class EditModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Unlike the cover data, the string set has no null flag, so it is always read and is
        // empty rather than null for a zero count.
        return new EditModel((MultiEditVideoStatusRecordData) parcel.readParcelable(EditModel.class.getClassLoader()), parcel.readString(), parcel.readInt() != 0, (EditPreviewInfo) parcel.readParcelable(EditModel.class.getClassLoader()), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), (SingleImageCoverBitmapData) (parcel.readInt() == 0 ? null : SingleImageCoverBitmapData.CREATOR.createFromParcel(parcel)), parcel.readInt() != 0, parcel.readInt() != 0, readStringSet(parcel), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditModel[i];
    }

    // Reads a count followed by that many strings, keeping their order
    private static HashSet<String> readStringSet(Parcel parcel) {
        int size = parcel.readInt();
        HashSet<String> set = new LinkedHashSet<>(size);
        for (int i = 0; i != size; i++) {
            set.add(parcel.readString());
        }
        return set;
    }
}
