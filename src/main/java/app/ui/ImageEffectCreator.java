/*
 * Rebuilds an ImageEffect from a Parcel in a fixed order. The order is an int flag and an optional
 * TemplateItem, then an int flag and an optional ResourceInfo, then five longs, then a boolean
 * stored as an int. The writer must use the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.sticker.image.ImageEffect;
import com.ss.android.ugc.aweme.sticker.image.ResourceInfo;
import com.ss.android.ugc.aweme.sticker.image.TemplateItem;

public final class ImageEffectCreator implements Parcelable.Creator<ImageEffect> {
    @Override
    public ImageEffect createFromParcel(Parcel parcel) {
        TemplateItem templateItem;
        templateItem = null;
        // A zero flag means the item was absent and nothing follows for it, so the field stays
        // null.
        if (parcel.readInt() != 0) {
            templateItem = TemplateItem.CREATOR.createFromParcel(parcel);
        }
        ResourceInfo resourceInfo;
        resourceInfo = null;
        if (parcel.readInt() != 0) {
            resourceInfo = ResourceInfo.CREATOR.createFromParcel(parcel);
        }
        // Java evaluates arguments left to right, so the five longs are read in parcel order; the
        // last int becomes true when it is nonzero.
        return new ImageEffect(templateItem, resourceInfo, parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0);
    }

    @Override
    public ImageEffect[] newArray(int size) {
        return new ImageEffect[size];
    }
}
