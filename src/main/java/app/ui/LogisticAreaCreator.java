/*
 * Rebuilds a LogisticArea from a Parcel by reading eight values in a fixed order. Nested objects
 * come either through readParcelable or inline through the type's CREATOR after a presence flag.
 * Lists come as a flag, a count and the elements, and boxed numbers and booleans as a flag plus
 * the value.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.ArrayList;

public final class LogisticAreaCreator implements Parcelable.Creator<LogisticArea> {
  @Override public LogisticArea createFromParcel(Parcel in) {
    ECRichText title = (ECRichText)in.readParcelable(LogisticArea.class.getClassLoader());
    java.util.List<LogisticExpressionArea> dataList;
    // A zero flag gives a null list, which differs from an empty list stored with a count of 0.
    if (in.readInt()==0) {
      dataList = null;
    } else {
      int size = in.readInt();
      dataList = new ArrayList<>(size);
      for(int ix = 0; ix != size; ++ix) {
        dataList.add(LogisticExpressionArea.CREATOR.createFromParcel(in));
      }
    }
    Integer count;
    if (in.readInt()==0) {
      count = null;
    } else {
      count = in.readInt();
    }
    java.util.List<ECRichText> descList;
    // Unlike dataList, each rich-text element here is read with readParcelable, so each one
    // carries its own class name.
    if (in.readInt()==0) {
      descList = null;
    } else {
      int size = in.readInt();
      descList = new ArrayList<>(size);
      for(int ix = 0; ix != size; ++ix) {
        descList.add((ECRichText)in.readParcelable(LogisticArea.class.getClassLoader()));
      }
    }
    String iconUrl = in.readString();
    CommonColor iconUrlTintColor;
    if (in.readInt()==0) {
      iconUrlTintColor = null;
    } else {
      iconUrlTintColor = CommonColor.CREATOR.createFromParcel(in);
    }
    Boolean selectable;
    if (in.readInt()==0) {
      selectable = null;
    } else {
      // The stored int stands for a boolean: any non-zero value reads as true.
      selectable = in.readInt()!=0;
    }
    ECRichText tip = (ECRichText)in.readParcelable(LogisticArea.class.getClassLoader());
    return new LogisticArea(title, dataList, count, descList, iconUrl, iconUrlTintColor, selectable, tip);
  }

  @Override public LogisticArea[] newArray(int size) {
    return new LogisticArea[size];
  }
}
