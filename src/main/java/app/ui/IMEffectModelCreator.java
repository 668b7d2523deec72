/*
 * Parcelable creator that rebuilds IMEffectModel around a single Effect read with readParcelable.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class IMEffectModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      // The parcel names the Effect's class, and IMEffectModel's class loader resolves it. If null
      // was written, the model wraps null.
      Parcelable effect = in.readParcelable(IMEffectModel.class.getClassLoader());
      IMEffectModel model = new IMEffectModel((Effect)effect);
      return (Object)model;
   }

   @Override
   public final IMEffectModel[] newArray(int size) {
      return new IMEffectModel[size];
   }
}
