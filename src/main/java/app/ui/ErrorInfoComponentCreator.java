/*
 * Rebuilds error info components from a Parcel by reading three strings in sequence, so the read
 * order must match the order they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.VisualPoetErrorInfoComponent;

public final class ErrorInfoComponentCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new VisualPoetErrorInfoComponent(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Arrays use the component type itself, so each slot holds a component or null.
        return new VisualPoetErrorInfoComponent[i];
    }
}
