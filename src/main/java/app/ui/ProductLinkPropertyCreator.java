/*
 * Rebuilds a ProductLinkProperty from a Parcel: a name, then a flag telling whether a
 * PropertyValue list follows, then a count and the values each read by PropertyValue.CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.ProductLinkProperty;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PropertyValue;

import java.util.ArrayList;

public final class ProductLinkPropertyCreator implements Parcelable.Creator<ProductLinkProperty> {
   public final ProductLinkProperty createFromParcel(Parcel in) {
      String name = in.readString();
      ArrayList values;
      // A zero flag marks a null list.
      if (in.readInt() == 0) {
         values = null;
      } else {
         // Example: flag 1 then count 2 reads two PropertyValue entries; count 0 gives an empty,
         // non-null list.
         int size = in.readInt();
         values = new ArrayList(size);
         for (int i = 0; i != size; i++) {
            values.add(PropertyValue.CREATOR.createFromParcel(in));
         }
      }

      return new ProductLinkProperty(name, values);
   }

   public final ProductLinkProperty[] newArray(int size) {
      return new ProductLinkProperty[size];
   }
}
