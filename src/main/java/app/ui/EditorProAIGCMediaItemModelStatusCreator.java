/*
 * Parcel creator that turns a stored name string back into an EditorProAIGCMediaItemModelStatus
 * constant and allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus;

public final class EditorProAIGCMediaItemModelStatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // An unknown or null name makes valueOf throw.
        return EditorProAIGCMediaItemModelStatus.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditorProAIGCMediaItemModelStatus[size];
    }
}
