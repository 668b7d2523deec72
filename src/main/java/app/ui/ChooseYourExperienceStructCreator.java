/*
 * Rebuilds a ChooseYourExperienceStruct from a Parcel: one string followed by four
 * ChooseYourExperienceCommonContentStruct values, each read by that type's own CREATOR from the
 * same parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.datamodel.ChooseYourExperienceCommonContentStruct;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.datamodel.ChooseYourExperienceStruct;

public final class ChooseYourExperienceStructCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the four nested reads consume the parcel in
        // constructor-parameter order; reordering them would swap their contents.
        return new ChooseYourExperienceStruct(parcel.readString(), ChooseYourExperienceCommonContentStruct.CREATOR.createFromParcel(parcel), ChooseYourExperienceCommonContentStruct.CREATOR.createFromParcel(parcel), ChooseYourExperienceCommonContentStruct.CREATOR.createFromParcel(parcel), ChooseYourExperienceCommonContentStruct.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChooseYourExperienceStruct[i];
    }
}
