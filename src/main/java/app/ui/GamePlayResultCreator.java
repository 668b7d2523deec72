/*
 * Reads an int flag, then a double only when that flag is nonzero, then an int taken as a boolean.
 * Java evaluates arguments from left to right, which keeps this read order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.interactive.task.game.GamePlayResult;

public final class GamePlayResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new GamePlayResult(parcel.readInt() == 0?null:Double.valueOf(parcel.readDouble()), (boolean)(parcel.readInt() != 0));
   }

   @Override
   public final Object[] newArray(int size) {
      return new GamePlayResult[size];
   }
}
