/*
 * Rebuilds a DescDetailV3 from a parcel: an int flag says whether the description list exists,
 * then a count and that many RichBlock entries are read in sequence.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DescDetailV3;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RichBlock;

import java.util.ArrayList;

public final class DescDetailV3Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        ArrayList description;

        // Flag zero yields a null description; a nonzero flag with count zero yields an empty
        // list.
        if (in.readInt() == 0) {
            description = null;
        } else {
            int length = in.readInt();
            description = new ArrayList(length);
            for (int i = 0; i != length; i++) {
                description.add(RichBlock.CREATOR.createFromParcel(in));
            }
        }
        return new DescDetailV3(description);
    }

    @Override
    public final Object[] newArray(int size) {

        return new DescDetailV3[size];
    }
}
