/*
 * Rebuilds NotifyMeButtonMeta from a Parcel. It reads a string, then an int presence flag, then a
 * LinkRichText only when that flag is nonzero.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NotifyMeButtonMeta;

public final class NotifyMeButtonMetaCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The reads must follow the exact order in which the fields were written; a zero flag
        // gives a null LinkRichText.
        return new NotifyMeButtonMeta(parcel.readString(), (LinkRichText) (parcel.readInt() == 0 ? null : LinkRichText.CREATOR.createFromParcel(parcel)));
    }

    @Override
    public final Object[] newArray(int i) {
        return new NotifyMeButtonMeta[i];
    }
}
