/*
 * Parcelable creator for DMUploadImageResult that reads two optional parts in a fixed order, each
 * preceded by an int presence flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContent;
import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult;
import com.ss.android.ugc.aweme.shortvideo.dm.DMUploadProcessData;

public final class DMUploadImageResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        DMUploadProcessData processData = null;
        // A flag of 0 leaves the part null; any other value means its parcel data follows and is
        // read by that type's CREATOR. With flags 1 then 0, processData is read and content stays
        // null.
        if (in.readInt() != 0) {
            processData = (DMUploadProcessData) DMUploadProcessData.CREATOR.createFromParcel(in);
        }
        DMEncryptedImageContent content = null;
        if (in.readInt() != 0) {
            content = (DMEncryptedImageContent) DMEncryptedImageContent.CREATOR.createFromParcel(in);
        }
        return new DMUploadImageResult(processData, content);
    }

    @Override
    public Object[] newArray(int size) {
        return new DMUploadImageResult[size];
    }
}
