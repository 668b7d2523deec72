/*
 * Unmarshals a PromotionWaist from a parcel by reading its fifteen constructor values in one fixed
 * sequence, and allocates typed arrays of it for array unmarshalling. The read order must mirror
 * the writer exactly: one shifted read misaligns every value after it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerComponent;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CompatibleParams;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExplainInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaistBannerBackground;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaistUIConfig;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.WaistJumpSchema;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.WaistStyle;

public final class PromotionWaistCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // The sequence is two banner components, an icon, a jump schema, an icon, explain info, an
        // Integer, compatible params, a banner background, an Integer, a string, an Integer, a
        // style, a string and a UI config. Each nullable object and Integer is preceded by an int
        // flag where 0 means null and skips the value, while icons come from readParcelable using
        // this class's loader and strings are read directly.
        return new PromotionWaist((BannerComponent) (parcel.readInt() == 0 ? null : BannerComponent.CREATOR.createFromParcel(parcel)), (BannerComponent) (parcel.readInt() == 0 ? null : BannerComponent.CREATOR.createFromParcel(parcel)), (Icon) parcel.readParcelable(PromotionWaist.class.getClassLoader()), (WaistJumpSchema) (parcel.readInt() == 0 ? null : WaistJumpSchema.CREATOR.createFromParcel(parcel)), (Icon) parcel.readParcelable(PromotionWaist.class.getClassLoader()), (ExplainInfo) (parcel.readInt() == 0 ? null : ExplainInfo.CREATOR.createFromParcel(parcel)), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), (CompatibleParams) (parcel.readInt() == 0 ? null : CompatibleParams.CREATOR.createFromParcel(parcel)), (PromotionWaistBannerBackground) (parcel.readInt() == 0 ? null : PromotionWaistBannerBackground.CREATOR.createFromParcel(parcel)), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), (WaistStyle) (parcel.readInt() == 0 ? null : WaistStyle.CREATOR.createFromParcel(parcel)), parcel.readString(), (PromotionWaistUIConfig) (parcel.readInt() == 0 ? null : PromotionWaistUIConfig.CREATOR.createFromParcel(parcel)));
    }

    public final Object[] newArray(int i) {
        return new PromotionWaist[i];
    }
}
