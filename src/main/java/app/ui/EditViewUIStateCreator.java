/*
 * Parcelable creator that rebuilds an EditViewUIState from three strings, each turned into a
 * CommonUIState by valueOf.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.EditViewUIState;

public final class EditViewUIStateCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      // The three reads happen in argument order, so the parcel must hold the states in this same
      // order.
      return new EditViewUIState(CommonUIState.valueOf(in.readString()), CommonUIState.valueOf(in.readString()), CommonUIState.valueOf(in.readString()));
   }

   @Override
   public final Object[] newArray(int size) {
      return new EditViewUIState[size];
   }
}
