/*
 * Reads a CameraSlotModel from a Parcel in a fixed order: slot count and items, id, a presence
 * flag with the optional micro-slot list, type, template slot, and an int used as a boolean. The
 * read order must mirror the order in which the parcel was written, or every later field is read
 * from the wrong position.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.CameraSlotModel;
import com.ss.android.ugc.aweme.creative.model.template.VideoTemplateSlot;

import java.util.ArrayList;

/**
 * Parcelable creator for CameraSlotModel.
 */
public final class CameraSlotModelCreator
        implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        // The count comes first and sizes the list; exactly that many parcelables follow.
        int size1 = in.readInt();
        ArrayList list1 = new ArrayList(size1);
        for (int i = 0; i != size1; i++) {
            list1.add(in.readParcelable(CameraSlotModel.class.getClassLoader()));
        }
        int id = in.readInt();
        ArrayList microSlot;
        // A zero flag means the micro-slot list was absent and stays null, which differs from an
        // empty list; any other value is followed by a count and that many items.
        if (in.readInt() == 0) {
            microSlot = null;
        } else {
            int size2 = in.readInt();
            microSlot = new ArrayList(size2);
            for (int i = 0; i != size2; i++) {
                microSlot.add(in.readParcelable(CameraSlotModel.class.getClassLoader()));
            }
        }
        int type = in.readInt();
        VideoTemplateSlot templateSlot = (VideoTemplateSlot) in.readParcelable(CameraSlotModel.class.getClassLoader());
        // Booleans travel as ints: 0 is false and any nonzero value is true.
        boolean isMicro = in.readInt() != 0;
        return new CameraSlotModel(list1, id, microSlot, type, templateSlot, isMicro);
    }

    @Override
    public Object[] newArray(int size) {
        return new CameraSlotModel[size];
    }
}
