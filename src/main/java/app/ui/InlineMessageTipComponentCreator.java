/*
 * Rebuilds an InlineMessageTipComponent from a Parcel by reading a string, then a count, then that
 * many InlineMessageKeyComponent entries. The read order has to match the order the fields were
 * written, or the values are misread.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.InlineMessageKeyComponent;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.InlineMessageTipComponent;

import java.util.ArrayList;

public final class InlineMessageTipComponentCreator implements Parcelable.Creator<InlineMessageTipComponent> {
    @Override
    public final InlineMessageTipComponent createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        int i = 0;
        while (true) {
            // The loop stops when i equals the count, so a count of 0 gives an empty list; a
            // negative count makes the ArrayList constructor throw first.
            if (i == readInt) {
                break;
            }
            i++;
            arrayList.add(InlineMessageKeyComponent.CREATOR.createFromParcel(parcel));
        }
        return new InlineMessageTipComponent(readString, arrayList);
    }

    @Override
    public final InlineMessageTipComponent[] newArray(int i) {
        return new InlineMessageTipComponent[i];
    }
}
