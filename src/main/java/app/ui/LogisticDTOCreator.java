/*
 * Rebuilds a LogisticDTO from a Parcel by reading its twenty-eight constructor values in one fixed
 * sequence, which must match the writer's order field for field. Nullable values carry a leading
 * int marker, nested objects are built by their own CREATOR, and a string map and a list of link
 * texts are read as a marker, a size and then the entries. newArray makes typed arrays for Parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticTextDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.SpendMoreForFree;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.shipping.ShippingDialogDto;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticLinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticsDescription;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShippingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class LogisticDTOCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Each nullable value is preceded by an int that is 0 when the value is null.
    Integer firstInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
    // Strings need no marker, since readString returns null for a string written as null.
    String firstString = parcel.readString();
    // A Boolean takes two ints, the null marker and then the value, where any non-zero int means
    // true; for example 1 then 0 gives false, and 0 alone gives null without reading a second int.
    Boolean firstFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
    Boolean secondFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
    String secondString = parcel.readString();
    // A non-zero marker hands the parcel to Price's CREATOR, which must consume exactly the bytes
    // Price wrote, or every later read shifts.
    Price price = parcel.readInt() == 0 ? null : Price.CREATOR.createFromParcel(parcel);
    String thirdString = parcel.readString();
    String fourthString = parcel.readString();
    Boolean thirdFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
    Boolean fourthFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
    LogisticTextDTO textDto =
        parcel.readInt() == 0 ? null : LogisticTextDTO.CREATOR.createFromParcel(parcel);
    String fifthString = parcel.readString();
    Integer secondInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
    Integer thirdInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
    String sixthString = parcel.readString();
    SpendMoreForFree spendMoreForFree =
        parcel.readInt() == 0 ? null : SpendMoreForFree.CREATOR.createFromParcel(parcel);
    HashMap<String, String> stringMap;
    if (parcel.readInt() == 0) {
      stringMap = null;
    } else {
      // Entries follow as key then value; Java evaluates the put arguments left to right, so the
      // first readString is the key.
      int size = parcel.readInt();
      // LinkedHashMap keeps entries in the order they were read, and a negative size makes its
      // constructor throw IllegalArgumentException.
      stringMap = new LinkedHashMap<>(size);
      // A size of 0 skips the loop and leaves an empty map, which is distinct from the null map
      // given by a zero marker.
      for (int i = 0; i != size; i++) {
        stringMap.put(parcel.readString(), parcel.readString());
      }
    }
    LogisticPromotion promotion =
        parcel.readInt() == 0 ? null : LogisticPromotion.CREATOR.createFromParcel(parcel);
    Boolean fifthFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
    ShippingDialogDto dialogDto =
        parcel.readInt() == 0 ? null : ShippingDialogDto.CREATOR.createFromParcel(parcel);
    ShippingService shippingService =
        parcel.readInt() == 0 ? null : ShippingService.CREATOR.createFromParcel(parcel);
    String seventhString = parcel.readString();
    LogisticLinkRichText firstLinkText =
        parcel.readInt() == 0 ? null : LogisticLinkRichText.CREATOR.createFromParcel(parcel);
    LogisticLinkRichText secondLinkText =
        parcel.readInt() == 0 ? null : LogisticLinkRichText.CREATOR.createFromParcel(parcel);
    ArrayList linkTexts;
    if (parcel.readInt() == 0) {
      linkTexts = null;
    } else {
      int size = parcel.readInt();
      // For example marker 1 and size 2 read two LogisticLinkRichText objects back to back, while
      // marker 0 gives null and reads no size.
      linkTexts = new ArrayList<>(size);
      for (int i = 0; i != size; i++) {
        linkTexts.add(LogisticLinkRichText.CREATOR.createFromParcel(parcel));
      }
    }
    LogisticLinkRichText thirdLinkText =
        parcel.readInt() == 0 ? null : LogisticLinkRichText.CREATOR.createFromParcel(parcel);
    LogisticsDescription description =
        parcel.readInt() == 0 ? null : LogisticsDescription.CREATOR.createFromParcel(parcel);
    Boolean sixthFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
    // Argument order must match the LogisticDTO constructor exactly, because many neighbouring
    // values share a type and a swap would still compile.
    return new LogisticDTO(firstInt, firstString, firstFlag, secondFlag, secondString, price,
        thirdString, fourthString, thirdFlag, fourthFlag, textDto, fifthString, secondInt, thirdInt,
        sixthString, spendMoreForFree, stringMap, promotion, fifthFlag, dialogDto, shippingService,
        seventhString, firstLinkText, secondLinkText, linkTexts, thirdLinkText, description,
        sixthFlag);
  }

  @Override
  public final Object[] newArray(int i) {
    return new LogisticDTO[i];
  }
}
