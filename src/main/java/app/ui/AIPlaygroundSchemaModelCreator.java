/*
 * Rebuilds an AIPlaygroundSchemaModel from a Parcel by reading two ints and a string, and creates
 * typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundSchemaModel;

public final class AIPlaygroundSchemaModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads must follow the order the model was written in: two ints, then one string, passed
        // to the constructor in that order.
        return new AIPlaygroundSchemaModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
        );
    }

    @Override
    public final Object[] newArray(int i) {
        return new AIPlaygroundSchemaModel[i];
    }
}
