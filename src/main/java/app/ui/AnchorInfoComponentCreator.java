/*
 * Rebuilds an AnchorInfoComponent from a Parcel. It reads the fields in a fixed order: a string,
 * an optional action link, a string, an optional image, a string, and then a required
 * business-type component.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkComponent;
import com.ss.android.ugc.aweme.im.message.template.component.AnchorBusinessTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.component.AnchorInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;

public final class AnchorInfoComponentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each optional nested component is preceded by an int flag. Zero yields null and reads
        // nothing more for it, so the writing side must use the same field order and the same
        // flags, or every later read is misaligned.
        return new AnchorInfoComponent(parcel.readString(),
                (ActionLinkComponent) (parcel.readInt() == 0 ? null
                : ActionLinkComponent.CREATOR.createFromParcel(parcel)), parcel.readString(),
                (ImageComponent) (parcel.readInt() != 0 ? ImageComponent.CREATOR.createFromParcel(parcel) : null),
                parcel.readString(), AnchorBusinessTypeComponent.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new AnchorInfoComponent[size];
    }
}
