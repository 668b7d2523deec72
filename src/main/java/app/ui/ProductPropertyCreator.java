/*
 * Rebuilds a ProductProperty from a parcel by reading its name, its value and an optional item
 * list, in that fixed order, which must match the order the writer used.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductProperty;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPropertyItem;

import java.util.ArrayList;

public final class ProductPropertyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel input) {
        String name = input.readString();
        String value = input.readString();

        ArrayList items;

        // A zero flag marks a null list; otherwise the size follows
        if (input.readInt() == 0) {
            items = null;
        } else {
            // A list that is present but empty has a size of 0 and yields an empty list, not null.
            int count = input.readInt();
            items = new ArrayList(count);
            int i = 0;
            while (true) {
                if (i == count) {
                    break;
                }
                // Each item is read in turn by the item type's own creator, so a size of 3
                // consumes three item records from the parcel.
                Parcelable.Creator itemCreator = ProductPropertyItem.CREATOR;
                items.add(itemCreator.createFromParcel(input));
                i++;
            }
        }

        return new ProductProperty(name, value, items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProductProperty[size];
    }
}
