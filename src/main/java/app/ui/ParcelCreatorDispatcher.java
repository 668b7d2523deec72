/*
 * Acts as the Parcelable creator for two share-package types, selected by the kind code. Kind 0
 * reads a holder from the parcel and wraps it in a BaseSharePackage. Kind 1 restores a message
 * template and wraps it in a SharePackage. newArray builds a typed array of the matching class.
 * Any other kind yields null from createFromParcel and an empty Object array from newArray.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public class ParcelCreatorDispatcher implements Parcelable.Creator {
   public final int kind;

   public ParcelCreatorDispatcher(int kind) {
      this.kind = kind;
   }

   public static final Object createFromParcel0(ParcelCreatorDispatcher creator, Parcel parcel) {
      ShareDataHolder2 holder = new ShareDataHolder2();
      // The holder must read its fields in the same order they were written to the parcel, before
      // it is wrapped.
      holder.readFromParcel(parcel);
      return new BaseSharePackage(holder);
   }

   public static final Object createFromParcel1(ParcelCreatorDispatcher creator, Parcel parcel) {
      SendMessageTemplateParcelable template = new SendMessageTemplateParcelable();
      template.restoreFromParcel(parcel);
      return new SharePackage(template);
   }

   public static final Object[] newArray0(ParcelCreatorDispatcher creator, int size) {
      // A size of 0 gives an empty array, and a negative size throws NegativeArraySizeException.
      return new BaseSharePackage[size];
   }

   public static final Object[] newArray1(ParcelCreatorDispatcher creator, int size) {
      return new SharePackage[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.kind) {
      case 0:
         return createFromParcel0(this, parcel);
      case 1:
         return createFromParcel1(this, parcel);
      default:
         return null;
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch (this.kind) {
      case 0:
         return newArray0(this, size);
      case 1:
         return newArray1(this, size);
      default:
         return new Object[0];
      }
   }
}
