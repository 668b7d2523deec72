package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.datamodel.ChooseYourExperienceStruct;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.datamodel.CustomizeYourExperienceStruct;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.datamodel.JourneyConsistentContentAndAdChoicesStruct;

public final class JourneyConsistentStructCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This struct has no fields of its own. The choose struct is read first, then the
        // customize struct, and the writer must use that order.
        return new JourneyConsistentContentAndAdChoicesStruct(ChooseYourExperienceStruct.CREATOR.createFromParcel(parcel), CustomizeYourExperienceStruct.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new JourneyConsistentContentAndAdChoicesStruct[i];
    }
}
