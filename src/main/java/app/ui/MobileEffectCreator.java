/*
 * Parcelable creator that rebuilds MobileEffect objects from a parcel and allocates MobileEffect
 * arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.sticker.model.MobileEffectTemplateInfo;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect;

public final class MobileEffectCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new MobileEffect[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Java evaluates arguments left to right, so fields are read as Effect, int, template
        // info, int; the writing side must use that same order.
        return new MobileEffect(((Effect) in.readParcelable(MobileEffect.class.getClassLoader())),
                in.readInt(),
                ((MobileEffectTemplateInfo) in.readParcelable(MobileEffect.class.getClassLoader())),
                in.readInt()
        );
    }
}
