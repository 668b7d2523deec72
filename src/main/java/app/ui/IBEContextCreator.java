/*
 * Parcelable creator for IBEContext that reads one int and returns a new, empty context.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.commerce.tools.sticker.IBEContext;

public final class IBEContextCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int is read only to move past it in the parcel; its value is not used.
        parcel.readInt();
        return new IBEContext();
    }

    @Override
    public final Object[] newArray(int i) {
        return new IBEContext[i];
    }
}
