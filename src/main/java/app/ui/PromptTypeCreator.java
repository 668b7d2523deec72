/*
 * Reads a PromptType back by its enum name. A name with no matching constant makes valueOf throw
 * IllegalArgumentException.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptType;

public final class PromptTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return PromptType.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new PromptType[i];
    }
}
