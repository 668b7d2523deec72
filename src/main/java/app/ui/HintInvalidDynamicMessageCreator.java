/*
 * Rebuilds a HintInvalidDynamicMessage from a Parcel by reading an icon, a text string and two
 * optional colours, in the same order they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.HintInvalidDynamicMessage;

public final class HintInvalidDynamicMessageCreator implements Parcelable.Creator<HintInvalidDynamicMessage> {
  @Override public HintInvalidDynamicMessage createFromParcel(Parcel in) {
    Icon infoIcon = (Icon)in.readParcelable(HintInvalidDynamicMessage.class.getClassLoader());
    String text = in.readString();
    CommonColor textColor;
    // Each colour has its own presence flag, so the text colour and the background colour can be
    // null independently; reading them out of order would misread everything after.
    if (in.readInt()==0) {
      textColor = null;
    } else {
      textColor = CommonColor.CREATOR.createFromParcel(in);
    }
    CommonColor bgColor;
    if (in.readInt()==0) {
      bgColor = null;
    } else {
      bgColor = CommonColor.CREATOR.createFromParcel(in);
    }
    return new HintInvalidDynamicMessage(infoIcon, text, textColor, bgColor);
  }

  @Override public HintInvalidDynamicMessage[] newArray(int size) {
    return new HintInvalidDynamicMessage[size];
  }
}
