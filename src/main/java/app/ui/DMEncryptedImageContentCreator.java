/*
 * Parcelable creator that rebuilds a DMEncryptedImageContent from three strings followed by one
 * serialized extra object. It reads them in exactly that order, so the writing side must use the
 * same sequence.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContent;
import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContentExtra;

public final class DMEncryptedImageContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        String obj1 = in.readString();
        String obj2 = in.readString();
        String obj3 = in.readString();
        DMEncryptedImageContentExtra extra = (DMEncryptedImageContentExtra) in.readSerializable();
        return new DMEncryptedImageContent(obj1, obj2, obj3, extra);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns a typed array of the requested size with every slot null.
        return new DMEncryptedImageContent[size];
    }
}
