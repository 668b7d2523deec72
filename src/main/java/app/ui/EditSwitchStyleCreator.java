/*
 * Reads an EditSwitchStyle back by its enum name. A name with no matching constant makes valueOf
 * throw IllegalArgumentException.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ailive.EditSwitchStyle;

public final class EditSwitchStyleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return EditSwitchStyle.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditSwitchStyle[i];
    }
}
