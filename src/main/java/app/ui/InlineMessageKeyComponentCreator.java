/*
 * Rebuilds an InlineMessageKeyComponent from a Parcel. It reads three strings, then an action type
 * that is present only when the preceding int is nonzero.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.InlineMessageKeyComponent;

public final class InlineMessageKeyComponentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // valueOf throws on an unknown action name.
        return new InlineMessageKeyComponent(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : InlineTaskActionType.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new InlineMessageKeyComponent[size];
    }
}
