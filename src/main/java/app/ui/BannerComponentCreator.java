/*
 * Parcelable creator that reads a BannerComponent's thirteen constructor arguments from a parcel
 * in a fixed order. Most nullable values are preceded by an int presence flag where 0 means
 * absent, lists add an element count after that flag, and some values come from readParcelable
 * with BannerComponent's class loader. The read order must exactly match the order the parcel was
 * written in, because a parcel carries no field names.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerComponent;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerCountdown;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerTextV3;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderButton;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.WaistJumpSchema;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.ArrayList;

public final class BannerComponentCreator implements Parcelable.Creator<BannerComponent> {
  @Override
  public final BannerComponent createFromParcel(Parcel parcel) {
    ArrayList arrayList;
    ArrayList arrayList2;
    ArrayList arrayList3;
    ArrayList list;
    Float f;
    // This first int is a plain value, not a presence flag; it becomes the first constructor
    // argument.
    int readInt = parcel.readInt();
    LinkRichText linkRichText = null;
    if (parcel.readInt() != 0) {
      linkRichText = LinkRichText.CREATOR.createFromParcel(parcel);
    }
    // readParcelable stores its own null marker and class name, so no separate flag is read here;
    // the class loader lets the platform resolve the concrete class.
    ECRichText eCRichText = (ECRichText) parcel.readParcelable(BannerComponent.class.getClassLoader());
    if (parcel.readInt() != 0) {
      // A present list is its size followed by that many LinkRichText bodies; for example flag 1
      // and size 2 read two entries, while flag 0 yields null rather than an empty list.
      int readInt2 = parcel.readInt();
      arrayList = new ArrayList(readInt2);
      int i = 0;
      while (i != readInt2) {
        arrayList.add(LinkRichText.CREATOR.createFromParcel(parcel));
        i++;
      }
    } else {
      arrayList = null;
    }
    if (parcel.readInt() != 0) {
      int readInt3 = parcel.readInt();
      arrayList2 = new ArrayList(readInt3);
      int i2 = 0;
      while (i2 != readInt3) {
        arrayList2.add(BannerTextV3.CREATOR.createFromParcel(parcel));
        i2++;
      }
    } else {
      arrayList2 = null;
    }
    if (parcel.readInt() != 0) {
      int readInt4 = parcel.readInt();
      arrayList3 = new ArrayList(readInt4);
      for (int i3 = 0; i3 != readInt4; i3++) {
        // Each element here goes through readParcelable, so its class is resolved from the name
        // stored in the parcel rather than from a fixed creator.
        arrayList3.add(parcel.readParcelable(BannerComponent.class.getClassLoader()));
      }
    } else {
      arrayList3 = null;
    }
    BannerCountdown bannerCountdown = parcel.readInt() == 0 ? null : BannerCountdown.CREATOR.createFromParcel(parcel);
    ReminderButton reminderButton = parcel.readInt() == 0 ? null : ReminderButton.CREATOR.createFromParcel(parcel);
    String readString = parcel.readString();
    // Optional float: a flag of 0 leaves f null, otherwise the next float is boxed; both branches
    // pass arrayList3 on as list.
    if (parcel.readInt() == 0) {
      list = arrayList3;
      f = null;
    } else {
      list = arrayList3;
      f = Float.valueOf(parcel.readFloat());
    }
    WaistJumpSchema waistJumpSchema = parcel.readInt() == 0 ? null : WaistJumpSchema.CREATOR.createFromParcel(parcel);
    String readString2 = parcel.readString();
    Icon icon = (Icon) parcel.readParcelable(BannerComponent.class.getClassLoader());
    // Each absent optional part reaches the constructor as null, and the arguments follow the read
    // order.
    return new BannerComponent(readInt, linkRichText, eCRichText, arrayList, arrayList2, list, bannerCountdown, reminderButton, readString, f, waistJumpSchema, readString2, icon);
  }

  @Override
  public final BannerComponent[] newArray(int i) {
    return new BannerComponent[i];
  }
}
