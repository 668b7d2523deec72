/*
 * Rebuilds an AILivePhotoConsumptionModel from a Parcel by reading six values in a fixed order,
 * and makes typed arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoConsumptionModel;
import com.ss.android.ugc.aweme.feed.model.AIAliveInfo;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class AILivePhotoConsumptionModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Booleans arrive as ints, where any non-zero value means true. Both AIAliveInfo values
        // load with the model class's class loader, and the music comes back through Java
        // serialization. Parcel reads are sequential, so this order must match the order in which
        // the values were written.
        return new AILivePhotoConsumptionModel(parcel.readInt() != 0,
                (AIAliveInfo) parcel.readParcelable(AILivePhotoConsumptionModel.class.getClassLoader()),
                parcel.readInt() != 0,
                (AIAliveInfo) parcel.readParcelable(AILivePhotoConsumptionModel.class.getClassLoader()),
                (MusicModel) parcel.readSerializable(), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AILivePhotoConsumptionModel[i];
    }
}
