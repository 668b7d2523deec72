/*
 * Parcelable creator for a singleton page name. Unparcelling consumes one int and always returns
 * the shared GenerationPage instance.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class GenerationPageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value is discarded; it is read only to move past it in the parcel.
        parcel.readInt();
        return AIGC.RefPageName.GenerationPage.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AIGC.RefPageName.GenerationPage[i];
    }
}
