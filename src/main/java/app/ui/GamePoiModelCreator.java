/*
 * Parcelable creator that builds a GamePoiModel from two strings. Java evaluates arguments left to
 * right, so the first string read becomes the first constructor argument.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.live.GamePoiModel;

public final class GamePoiModelCreator implements Parcelable.Creator {

	 @Override
     public final Object createFromParcel(Parcel parcel) {
         return new GamePoiModel(
                 parcel.readString(),
                 parcel.readString()
         );
     }

	@Override
    public final Object[] newArray(int size) {
        return new GamePoiModel[size];
    }
}
