/*
 * Rebuilds a DynamicSellingPoint from a Parcel, reading six values in a fixed order; the nested
 * objects read by a CREATOR and the boxed integer each carry a leading presence flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DynamicSellingPoint;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class DynamicSellingPointCreator implements Parcelable.Creator<DynamicSellingPoint> {
  @Override public DynamicSellingPoint createFromParcel(Parcel in) {
    LinkRichText linkDisplay;
    if (in.readInt()==0) {
      linkDisplay = null;
    } else {
      linkDisplay = LinkRichText.CREATOR.createFromParcel(in);
    }
    // readParcelable reads the class name stored with the value, so no presence flag comes before
    // it; DynamicSellingPoint's class loader resolves that class.
    ECRichText styledDescription = (ECRichText)in.readParcelable(DynamicSellingPoint.class.getClassLoader());
    CommonColor bgColor;
    if (in.readInt()==0) {
      bgColor = null;
    } else {
      bgColor = CommonColor.CREATOR.createFromParcel(in);
    }
    String displayMode = in.readString();
    String id = in.readString();
    Integer isAnimated;
    // Zero gives null, and any other flag is followed by the integer itself, so a stored 0 and a
    // missing value stay distinct.
    if (in.readInt()==0) {
      isAnimated = null;
    } else {
      isAnimated = in.readInt();
    }
    return new DynamicSellingPoint(linkDisplay, styledDescription, bgColor, displayMode, id, isAnimated);
  }

  @Override public DynamicSellingPoint[] newArray(int size) {
    return new DynamicSellingPoint[size];
  }
}
