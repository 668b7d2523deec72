/*
 * Rebuilds a PriceDescDetailItem from a Parcel by reading a string, a parcelable rich-text value
 * and a second string, in that order. That order must match the order in which the item was
 * written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PriceDescDetailItem;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class PriceDescDetailItemCreator implements Parcelable.Creator<PriceDescDetailItem> {
  @Override
  public PriceDescDetailItem createFromParcel(Parcel source) {
    // Java evaluates arguments left to right, so the three reads happen in constructor-argument
    // order.
    return new PriceDescDetailItem(source.readString(), (ECRichText) source.readParcelable(PriceDescDetailItem.class.getClassLoader()), source.readString());
  }

  @Override
  public PriceDescDetailItem[] newArray(int size) {
    return new PriceDescDetailItem[size];
  }
}
