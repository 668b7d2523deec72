/*
 * Rebuilds a CustomizeYourExperienceStruct from a Parcel: a string, two
 * CustomizeYourExperienceCommonContentStruct values, one ChooseYourExperienceCommonContentStruct
 * and a final string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.datamodel.ChooseYourExperienceCommonContentStruct;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.datamodel.CustomizeYourExperienceCommonContentStruct;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.datamodel.CustomizeYourExperienceStruct;

public final class CustomizeYourExperienceStructCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Arguments are evaluated left to right, so each nested CREATOR consumes its slice of the
        // parcel in turn; the mixed struct types must stay in exactly this sequence.
        return new CustomizeYourExperienceStruct(parcel.readString(), CustomizeYourExperienceCommonContentStruct.CREATOR.createFromParcel(parcel), CustomizeYourExperienceCommonContentStruct.CREATOR.createFromParcel(parcel), ChooseYourExperienceCommonContentStruct.CREATOR.createFromParcel(parcel), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new CustomizeYourExperienceStruct[i];
    }
}
