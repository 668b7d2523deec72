/*
 * Rebuilds an AIGCGenerationSubType from a parcel by its constant name.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType;

/**
 * Parcelable creator for {@link AIGCGenerationSubType}, read back by enum name.
 */
public final class AigcSubTypeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        String name = in.readString();
        // valueOf throws if the string is null or names no constant, so the writer must store
        // name().
        return AIGCGenerationSubType.valueOf(name);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AIGCGenerationSubType[size];
    }
}
