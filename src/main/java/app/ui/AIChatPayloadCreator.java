/*
 * Parcelable.Creator for AIChatPayload: a prompt parcelable, then an optional list written as a
 * flag, a size and that many parcelables.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt;
import com.ss.android.ugc.tools.data.AIChatPayload;

import java.util.ArrayList;

public final class AIChatPayloadCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Both this read and the list reads use AIChatPayload's class loader to resolve the
        // parcelable classes.
        AIChatGenPrompt prompt = (AIChatGenPrompt) parcel.readParcelable(AIChatPayload.class.getClassLoader());
        ArrayList list;
        // A flag of 0 gives a null list. A flag of 1 with a size of 0 gives an empty list instead.
        if (parcel.readInt() == 0) {
            list = null;
        } else {
            int size = parcel.readInt();
            // A negative size makes the ArrayList constructor throw.
            list = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                list.add(parcel.readParcelable(AIChatPayload.class.getClassLoader()));
            }
        }
        return new AIChatPayload(prompt, list);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AIChatPayload[size];
    }
}
