/*
 * Parcelable creator that rebuilds a CBIPricingPlanMarketingTool from four strings, read left to
 * right in the order of its constructor parameters, and makes typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CBIPricingPlanMarketingTool;

public final class CBIPricingPlanMarketingToolCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new CBIPricingPlanMarketingTool(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
  }

  @Override
  public final Object[] newArray(int i) {
    return new CBIPricingPlanMarketingTool[i];
  }
}
