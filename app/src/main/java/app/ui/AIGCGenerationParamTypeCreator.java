/*
 * Parcel creator that restores AIGCGenerationParamType constants from their stored name string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;

public final class AIGCGenerationParamTypeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // An unknown name makes valueOf throw IllegalArgumentException, and a null name throws
        // NullPointerException.
        return AIGCGenerationParamType.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new AIGCGenerationParamType[size];
    }
}
