/*
 * Rebuilds a BaseUserComponent from a Parcel by reading its fields in one fixed order, so whatever
 * wrote the parcel must have used the same sequence. Each optional value is preceded by an int
 * presence flag, where zero means null. The action link is the only field read with no flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseUserComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent;

public final class BaseUserComponentCreator implements Parcelable.Creator<BaseUserComponent> {

    @Override // android.os.Parcelable.Creator
    public final BaseUserComponent[] newArray(int i) {
        return new BaseUserComponent[i];
    }

    @Override // android.os.Parcelable.Creator
    public final BaseUserComponent createFromParcel(Parcel parcel) {
        Boolean flag;
        Integer number = null;
        TextComponent firstText = null;
        TextComponent secondText = null;
        ImageComponent image = null;
        // Flag 0 means the long is skipped and id is null; flag 1 followed by 42 gives id 42L.
        Long id = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        if (parcel.readInt() != 0) {
            firstText = TextComponent.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() != 0) {
            secondText = TextComponent.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() != 0) {
            image = ImageComponent.CREATOR.createFromParcel(parcel);
        }
        // No presence int precedes the action link, so its data starts right after the image.
        ActionLinkComponent actionLink = ActionLinkComponent.CREATOR.createFromParcel(parcel);
        TextComponent thirdText = parcel.readInt() == 0 ? null : TextComponent.CREATOR.createFromParcel(parcel);
        if (parcel.readInt() != 0) {
            number = Integer.valueOf(parcel.readInt());
        }
        // The Boolean takes two ints: presence, then a value where any non-zero int means true, so
        // 1 then 0 gives false.
        if (parcel.readInt() == 0) {
            flag = null;
        } else {
            flag = Boolean.valueOf(parcel.readInt() != 0);
        }
        return new BaseUserComponent(id, firstText, secondText, image, actionLink, thirdText, number, flag);
    }
}
