/*
 * Rebuilds a SocialAvatarPhotoDetectResultItem from a Parcel. It reads a float, two strings, a
 * RectF, three ints and a string, in that order. The order must match exactly how the item was
 * written; any change on either side shifts every later read and corrupts the rebuilt item.
 */
package app.ui;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarPhotoDetectResultItem;

public final class PhotoDetectResultItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        float f = source.readFloat();
        String firstString = source.readString();
        String secondString = source.readString();
        // The item class's loader is used to resolve the nested RectF parcelable.
        RectF rectF = (RectF) source.readParcelable(SocialAvatarPhotoDetectResultItem.class.getClassLoader());
        int firstInt = source.readInt();
        int secondInt = source.readInt();
        int thirdInt = source.readInt();
        String thirdString = source.readString();
        return new SocialAvatarPhotoDetectResultItem(f, firstString, secondString, rectF, firstInt, secondInt, thirdInt, thirdString);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array creation lets the Parcel framework build arrays of items.
        return new SocialAvatarPhotoDetectResultItem[size];
    }
}
