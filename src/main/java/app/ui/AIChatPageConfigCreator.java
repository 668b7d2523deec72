/*
 * Parcelable.Creator that rebuilds AIChatPageConfig by running five nested creators back to back:
 * appearance, payload, tracking, feature gating, then callbacks.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.tools.data.AIChatAppearance;
import com.ss.android.ugc.tools.data.AIChatCallbacks;
import com.ss.android.ugc.tools.data.AIChatFeatureGating;
import com.ss.android.ugc.tools.data.AIChatPageConfig;
import com.ss.android.ugc.tools.data.AIChatPayload;
import com.ss.android.ugc.tools.data.AIChatTrackingConfig;

public final class AIChatPageConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // There are no presence flags here, so every part must have been written, and in exactly
        // this order. Java evaluates arguments left to right, so the argument order is also the
        // read order.
        return new AIChatPageConfig(AIChatAppearance.CREATOR.createFromParcel(parcel), AIChatPayload.CREATOR.createFromParcel(parcel), AIChatTrackingConfig.CREATOR.createFromParcel(parcel), AIChatFeatureGating.CREATOR.createFromParcel(parcel), AIChatCallbacks.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AIChatPageConfig[size];
    }
}
