/*
 * Rebuilds EditAdjustClipsState from a Parcel by reading two serialized Pair values in order, the
 * first constructor argument first, so the writing side must write them in that same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.multiedit.EditAdjustClipsState;

import kotlin.Pair;

public final class EditAdjustClipsStateCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new EditAdjustClipsState((Pair) parcel.readSerializable(), (Pair) parcel.readSerializable());
  }

  @Override
  public final Object[] newArray(int i) {
    return new EditAdjustClipsState[i];
  }
}
