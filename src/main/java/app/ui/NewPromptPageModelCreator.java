/*
 * Rebuilds the ailive NewPromptPageModel from one int, where any non-zero value means true, and
 * allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ailive.NewPromptPageModel;

public final class NewPromptPageModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new NewPromptPageModel(parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NewPromptPageModel[i];
    }
}
