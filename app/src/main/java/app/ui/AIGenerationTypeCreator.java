/*
 * Rebuilds AIGenerationType values from a Parcel by reading the constant's name as a string and
 * resolving it with valueOf.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;

public final class AIGenerationTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // valueOf throws if the string names no constant or is null, so the writer must store the
        // exact constant name.
        return AIGenerationType.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new AIGenerationType[i];
    }
}
