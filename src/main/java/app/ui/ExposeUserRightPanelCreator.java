/*
 * Reads an ExposeUserRightPanel back from a Parcel field by field, in a fixed order that must
 * match how it was written. Each nullable list or Integer has an int flag before it. Nested
 * objects are read either through readParcelable or through another type's CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExposeUserRight;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExposeUserRightPanel;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;

import java.util.ArrayList;

public final class ExposeUserRightPanelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String floatingTitle = parcel.readString();
    // The class loader passed in lets the Parcel resolve the Icon class named in the stream.
    Icon floatingLayer = ((Icon) parcel.readParcelable(ExposeUserRightPanel.class.getClassLoader()));
    Icon layerIcon = ((Icon) parcel.readParcelable(ExposeUserRightPanel.class.getClassLoader()));
    ArrayList exposeUserRightDesc;
    {
      // A flag of 0 gives a null list; otherwise a size follows and then that many ExposeUserRight
      // entries, so flag 1 and size 2 read two entries.
      int n = parcel.readInt();
      if (n == 0) {
        exposeUserRightDesc = null;
      } else {
        int size = parcel.readInt();
        exposeUserRightDesc = new ArrayList(size);
        for (int tmpIdx = 0; tmpIdx != size; ++tmpIdx) {
          exposeUserRightDesc.add(ExposeUserRight.CREATOR.createFromParcel(parcel));
        }
      }
    }
    String floatingTitleColor = parcel.readString();
    Integer titleBgWidth;
    // Each boxed Integer is a flag and then a value: 0 gives null and reads no value, while 1
    // followed by 360 gives 360.
    if (parcel.readInt() == 0) {
      titleBgWidth = null;
    } else {
      titleBgWidth = parcel.readInt();
    }
    Integer titleBgHeight;
    if (parcel.readInt() == 0) {
      titleBgHeight = null;
    } else {
      titleBgHeight = parcel.readInt();
    }
    CustomColor titleBgStartColor = ((CustomColor) parcel.readParcelable(ExposeUserRightPanel.class.getClassLoader()));
    CustomColor titleBgEndColor = ((CustomColor) parcel.readParcelable(ExposeUserRightPanel.class.getClassLoader()));
    String titleBgImgUrl = parcel.readString();
    String titleBgActDividerColor = parcel.readString();
    String titleBgDeactDividerColor = parcel.readString();
    return new ExposeUserRightPanel(floatingTitle, floatingLayer, layerIcon, exposeUserRightDesc,
        floatingTitleColor, titleBgWidth, titleBgHeight, titleBgStartColor, titleBgEndColor,
        titleBgImgUrl, titleBgActDividerColor, titleBgDeactDividerColor);
  }

  @Override
  public final Object[] newArray(int n) {
    return new ExposeUserRightPanel[n];
  }
}
