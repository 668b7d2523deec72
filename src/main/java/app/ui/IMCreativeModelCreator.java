/*
 * Parcelable creator that rebuilds IMCreativeModel from an optional record model followed by an
 * optional edit model. Each model is preceded by a presence int.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeEditModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;

public final class IMCreativeModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      IMCreativeRecordModel recordModel;
      // Zero means null. Any other value means the record model's fields follow inline and are
      // read with its own CREATOR.
      if(in.readInt() == 0) {
         recordModel = null;
      } else {
         recordModel = IMCreativeRecordModel.CREATOR.createFromParcel(in);
      }

      IMCreativeEditModel editModel = null;
      // Same presence rule; the edit model must be read after the record model because the parcel
      // is consumed sequentially.
      if(in.readInt() != 0) {
         editModel = IMCreativeEditModel.CREATOR.createFromParcel(in);
      }

      return (IMCreativeModel)(new IMCreativeModel(recordModel, editModel));
   }

   @Override
   public final IMCreativeModel[] newArray(int size) {
      return new IMCreativeModel[size];
   }
}
