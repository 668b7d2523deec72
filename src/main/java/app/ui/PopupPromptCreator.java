/*
 * Parcelable creator that rebuilds a PopupPrompt from two strings and allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopupPrompt;

public final class PopupPromptCreator implements Parcelable.Creator<PopupPrompt> {
  @Override
  public final PopupPrompt createFromParcel(Parcel source) {
    // Java evaluates the arguments left to right, so the first string read goes to the first
    // constructor parameter; the writer must write the strings in that same order.
    return new PopupPrompt(source.readString(), source.readString());
  }

  @Override
  public final PopupPrompt[] newArray(int size) {
    return new PopupPrompt[size];
  }
}
