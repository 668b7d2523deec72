/*
 * Rebuilds a PromotionItem from a Parcel by reading nineteen values in a fixed order and passing
 * them to the PromotionItem constructor. Nullable objects and Integers are preceded by an int
 * marker, with zero meaning null; strings and the string list carry their own null encoding. The
 * read order must match the code that wrote the parcel exactly, because a Parcel has no field
 * names and one misplaced read shifts every later value.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.model.message.ext.GImage;
import com.bytedance.android.livesdk.model.message.ext.PromotionItem;
import com.bytedance.android.livesdk.model.message.ext.PromotionProperty;

import java.util.ArrayList;

public final class PromotionItemCreator implements Parcelable.Creator {
   public final PromotionItem createFromParcel(Parcel parcel) {
      String firstText = parcel.readString();
      String secondText = parcel.readString();
      // createStringArrayList reads a length and then that many strings, and it returns null for a
      // negative length.
      ArrayList textList = parcel.createStringArrayList();
      // A zero marker stands for a null value.
      GImage firstImage;
      if(parcel.readInt() == 0) {
         firstImage = null;
      } else {
         // A nonzero marker is followed directly by the GImage body, which GImage.CREATOR
         // consumes.
         firstImage = (GImage)GImage.CREATOR.createFromParcel(parcel);
      }

      GImage secondImage;
      if(parcel.readInt() == 0) {
         secondImage = null;
      } else {
         secondImage = (GImage)GImage.CREATOR.createFromParcel(parcel);
      }

      Integer firstNumber;
      if(parcel.readInt() == 0) {
         firstNumber = null;
      } else {
         // For an Integer the marker is followed by a second int; for example, ints 1 and 42 give
         // 42, while a single 0 gives null and no value is read.
         firstNumber = Integer.valueOf(parcel.readInt());
      }

      String thirdText = parcel.readString();
      Integer secondNumber;
      if(parcel.readInt() == 0) {
         secondNumber = null;
      } else {
         secondNumber = Integer.valueOf(parcel.readInt());
      }

      String fourthText = parcel.readString();
      String fifthText = parcel.readString();
      String sixthText = parcel.readString();
      String seventhText = parcel.readString();
      ArrayList properties;
      if(parcel.readInt() == 0) {
         properties = null;
      } else {
         // After a nonzero marker come the element count and then that many PromotionProperty
         // bodies back to back; for example, 1, 2, A, B yields a two-element list.
         int size = parcel.readInt();
         properties = new ArrayList(size);

         for(int i = 0; i != size; ++i) {
            properties.add(PromotionProperty.CREATOR.createFromParcel(parcel));
         }
      }

      GImage thirdImage;
      if(parcel.readInt() == 0) {
         thirdImage = null;
      } else {
         thirdImage = (GImage)GImage.CREATOR.createFromParcel(parcel);
      }

      Integer thirdNumber;
      if(parcel.readInt() == 0) {
         thirdNumber = null;
      } else {
         thirdNumber = Integer.valueOf(parcel.readInt());
      }

      String eighthText = parcel.readString();
      GImage fourthImage;
      if(parcel.readInt() == 0) {
         fourthImage = null;
      } else {
         fourthImage = (GImage)GImage.CREATOR.createFromParcel(parcel);
      }

      GImage fifthImage;
      if(parcel.readInt() == 0) {
         fifthImage = null;
      } else {
         fifthImage = (GImage)GImage.CREATOR.createFromParcel(parcel);
      }

      String ninthText = parcel.readString();
      return new PromotionItem(firstText, secondText, textList, firstImage, secondImage, firstNumber, thirdText, secondNumber, fourthText, fifthText, sixthText, seventhText, properties, thirdImage, thirdNumber, eighthText, fourthImage, fifthImage, ninthText);
   }

   /**
    * Sized array used for Parcelable array reads; its slots start as null.
    */
   public final PromotionItem[] newArray(int size) {
      return new PromotionItem[size];
   }
}
