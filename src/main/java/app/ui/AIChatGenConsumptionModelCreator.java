/*
 * Parcelable.Creator for AIChatGenConsumptionModel: an optional prompt behind an int flag,
 * followed by an int and two strings.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenConsumptionModel;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt;

public final class AIChatGenConsumptionModelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Left-to-right argument evaluation keeps the reads in parcel order. A flag of 0 gives a
        // null prompt, and reading moves straight on to the int.
        return new AIChatGenConsumptionModel((AIChatGenPrompt) (parcel.readInt() == 0 ? null : AIChatGenPrompt.CREATOR.createFromParcel(parcel)), parcel.readInt(), parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AIChatGenConsumptionModel[size];
    }
}
