/*
 * Rebuilds a LynxCreatorModule from a Parcel holding two optional Containers, each read through
 * Container.CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Container;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LynxCreatorModule;

/**
 * Parcelable.Creator for LynxCreatorModule.
 */
public final class LynxCreatorModuleCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Each Container is preceded by an int flag: 0 means null with nothing following, and any
        // other value means the Container's two strings follow. Example: flags 1 then 0 give a
        // module with a first Container and a null second.
        Container first = parcel.readInt() == 0 ? null : Container.CREATOR.createFromParcel(parcel);
        Container second = parcel.readInt() == 0 ? null : Container.CREATOR.createFromParcel(parcel);
        return new LynxCreatorModule(first, second);
    }

    @Override
    public Object[] newArray(int size) {
        return new LynxCreatorModule[size];
    }
}
