/*
 * Parcelable creator that rebuilds an FTCAudioEffectParam through its Parcel constructor, and that
 * allocates typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ftc.components.audioeffect.FTCAudioEffectParam;

public final class FTCAudioEffectParamCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new FTCAudioEffectParam(in);
   }

   @Override
   public final Object[] newArray(int size) {
      return new FTCAudioEffectParam[size];
   }
}
