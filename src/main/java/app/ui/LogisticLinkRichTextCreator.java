/*
 * Rebuilds a LogisticLinkRichText from a Parcel: a text, an optional map from strings to
 * LogisticLinkText, two more strings and two optional ints, read in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticLinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticLinkText;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class LogisticLinkRichTextCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String text = parcel.readString();
    HashMap linkTexts;
    if (parcel.readInt() == 0) {
      linkTexts = null;
    } else {
      int size = parcel.readInt();
      linkTexts = new LinkedHashMap<>(size);
      for (int i = 0; i != size; i++) {
        // Each entry reads its string key before its LogisticLinkText value, following
        // left-to-right argument evaluation.
        linkTexts.put(parcel.readString(), LogisticLinkText.CREATOR.createFromParcel(parcel));
      }
    }
    // The remaining values are read inside the argument list, which Java evaluates in order, so
    // moving an argument changes which bytes it gets.
    return new LogisticLinkRichText(
        text,
        linkTexts,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
        parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
  }

  @Override
  public final Object[] newArray(int i) {
    return new LogisticLinkRichText[i];
  }
}
