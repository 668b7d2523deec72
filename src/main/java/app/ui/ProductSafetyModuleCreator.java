/*
 * Rebuilds a ProductSafetyModule from a Parcel, reading a string, an optional parcelable list, a
 * string, a string list and two strings in order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ProductSafetyModule;

import java.util.ArrayList;

public final class ProductSafetyModuleCreator
        implements Parcelable.Creator<ProductSafetyModule> {
  public final ProductSafetyModule createFromParcel(Parcel in) {
    String first = in.readString();
    ArrayList items;
    // A zero flag marks a null list.
    if (in.readInt() == 0) {
      items = null;
    } else {
      int size = in.readInt();
      items = new ArrayList(size);
      for (int i = 0; i != size; i++) {
        // readParcelable resolves each element's class, and its CREATOR, through
        // ProductSafetyModule's class loader.
        items.add(in.readParcelable(ProductSafetyModule.class.getClassLoader()));
      }
    }

    String second = in.readString();
    // createStringArrayList returns null when a negative length was written, so this list may be
    // null.
    ArrayList<String> strings = in.createStringArrayList();
    String third = in.readString();
    String fourth = in.readString();
    return new ProductSafetyModule(first, items, second, strings, third, fourth);
  }

  public final ProductSafetyModule[] newArray(int size) {
    return new ProductSafetyModule[size];
  }
}
