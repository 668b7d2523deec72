/*
 * Rebuilds a LogisticsDescription from a text, an optional list of LogisticLinkRichText, two
 * optional link texts, three strings and an optional Price, all read in that fixed order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticLinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticsDescription;

import java.util.ArrayList;

public final class LogisticsDescriptionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String text = parcel.readString();
    ArrayList linkTexts;
    if (parcel.readInt() == 0) {
      linkTexts = null;
    } else {
      int size = parcel.readInt();
      // A size of 3 reads three nested objects back to back, each consuming only its own bytes.
      linkTexts = new ArrayList<>(size);
      for (int i = 0; i != size; i++) {
        linkTexts.add(LogisticLinkRichText.CREATOR.createFromParcel(parcel));
      }
    }
    // The two optional link texts each have their own marker, so the first may be null while the
    // second is present, as with markers 0 then 1.
    return new LogisticsDescription(
        text,
        linkTexts,
        parcel.readInt() == 0 ? null : LogisticLinkRichText.CREATOR.createFromParcel(parcel),
        parcel.readInt() == 0 ? null : LogisticLinkRichText.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 0 ? null : Price.CREATOR.createFromParcel(parcel));
  }

  @Override
  public final Object[] newArray(int i) {
    return new LogisticsDescription[i];
  }
}
