/*
 * Rebuilds a HighLightVideoParametersModel from a Parcel. It reads each field in a fixed order and
 * passes them to the constructor in that same order. A Parcel carries no field names, so the reads
 * must match exactly what the writing side wrote. Change one side and not the other, and every
 * later field is read from the wrong position. Booleans travel as ints, where any nonzero value
 * means true.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.HighLightVideoParametersModel;

import java.util.ArrayList;
import java.util.List;

// ─────────────────────────────────────────────────────────────────────────────
// Parcelable.Creator<HighLightVideoParametersModel>
// ─────────────────────────────────────────────────────────────────────────────

public final class HighLightVideoParametersModelCreator
        implements Parcelable.Creator {

    @Override
    public Object[] newArray(int i) {
        // Returns an array typed as the model and not as Object, with i slots that all start null.
        return new HighLightVideoParametersModel[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {

        String resolution       = parcel.readString();
        String faceSwapInfo     = parcel.readString();
        String categoryName     = parcel.readString();
        String hashTag          = parcel.readString();
        boolean aiDisplayText   = parcel.readInt() != 0;
        String aiDisplayTextValue = parcel.readString();
        String aiModelInfo      = parcel.readString();
        boolean aiCanUse        = parcel.readInt() != 0;
        String challengeName    = parcel.readString();

        // A length prefix is followed by that many serialized items; a count of 3 reads three
        // readSerializable values. A negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        int count = parcel.readInt();
        List list = new ArrayList(count);
        for (int i = 0; i != count; ++i) {
            list.add(parcel.readSerializable());
        }

        String effectId   = parcel.readString();
        String musicId    = parcel.readString();
        // A nullable Integer is stored as a presence flag and then the value. A flag of 0 gives
        // null with no second read; any other flag means the next int is the midpoint.
        Integer midpoint  = parcel.readInt() == 0 ? null : parcel.readInt();
        String metaId     = parcel.readString();
        String taskAppSource       = parcel.readString();
        String loadingCopywriting  = parcel.readString();
        boolean isAuthorFamous     = parcel.readInt() != 0;
        ArrayList stringArr1       = parcel.createStringArrayList();
        ArrayList stringArr2       = parcel.createStringArrayList();
        boolean creativeToolSource = parcel.readInt() != 0;
        boolean hasMusic           = parcel.readInt() != 0;

        return new HighLightVideoParametersModel(
                resolution,
                faceSwapInfo,
                categoryName,
                hashTag,
                aiDisplayText,
                aiDisplayTextValue,
                aiModelInfo,
                aiCanUse,
                challengeName,
                list,
                effectId,
                musicId,
                midpoint,
                metaId,
                taskAppSource,
                loadingCopywriting,
                isAuthorFamous,
                stringArr1,
                stringArr2,
                creativeToolSource,
                hasMusic);
    }
}
