/*
 * Rebuilds a MediaItem from a Parcel and creates MediaItem arrays of a requested size. The read
 * order must match the order in which a MediaItem is written to the parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaFeature;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.ReviewPageControlColor;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class MediaItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcelable.Creator videoCreator = Video.CREATOR;
        Parcelable.Creator featureCreator = MediaFeature.CREATOR;
        Parcelable.Creator colorCreator = ReviewPageControlColor.CREATOR;
        // Java evaluates arguments left to right, so this is the read order. It reads a parcelable
        // Image, a flagged Video, an int, two strings, a flagged Integer, a flagged MediaFeature,
        // two strings and a flagged ReviewPageControlColor. A flag int of 0 means null and reads
        // nothing more, so 0 before the Video means no Video bytes follow. Any other flag value
        // reads the object.
        return new MediaItem((Image) parcel.readParcelable(MediaItem.class.getClassLoader()), (Video) (parcel.readInt
                () == 0 ? null : videoCreator.createFromParcel(parcel)), parcel.readInt(), parcel.readString(), parcel
                .readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), (MediaFeature) (parcel
                .readInt() == 0 ? null : featureCreator.createFromParcel(parcel)), parcel.readString(), parcel
                .readString(), (ReviewPageControlColor) (parcel.readInt() == 0 ? null : colorCreator
                .createFromParcel(parcel)));
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaItem[size];
    }
}
