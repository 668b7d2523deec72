/*
 * Rebuilds a LogisticPromotion from an optional list of LogisticItem, a string and an Icon
 * parcelable, read in that order, and makes typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticItem;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPromotion;

import java.util.ArrayList;

public final class LogisticPromotionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    ArrayList items;
    // A zero marker gives a null list and no size is read; otherwise size items follow, so a size
    // of 0 gives an empty list.
    if (parcel.readInt() == 0) {
      items = null;
    } else {
      int size = parcel.readInt();
      items = new ArrayList<>(size);
      for (int i = 0; i != size; i++) {
        items.add(LogisticItem.CREATOR.createFromParcel(parcel));
      }
    }
    return new LogisticPromotion(
        items,
        parcel.readString(),
        (Icon) parcel.readParcelable(LogisticPromotion.class.getClassLoader()));
  }

  @Override
  public final Object[] newArray(int i) {
    return new LogisticPromotion[i];
  }
}
