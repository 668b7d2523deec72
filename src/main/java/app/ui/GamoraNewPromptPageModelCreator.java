/*
 * Rebuilds a NewPromptPageModel from a string and an optional source. After the string, a zero int
 * means no source; any other value means the next string is a PromptSource2 constant name.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.gamora.editor.ailive.newprompt.NewPromptPageModel;

public final class GamoraNewPromptPageModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new NewPromptPageModel(parcel.readString(), parcel.readInt() == 0 ? null : PromptSource2.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new NewPromptPageModel[i];
    }
}
