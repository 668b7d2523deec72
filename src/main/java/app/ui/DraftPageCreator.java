/*
 * Parcelable.Creator that consumes one int from the parcel and always returns the shared DraftPage
 * instance, so no per-object state is restored.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class DraftPageCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            parcel.readInt();
            return AIGC.RefPageName.DraftPage.INSTANCE;
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            // Allocates a typed array of length i with all slots null.
            return new AIGC.RefPageName.DraftPage[i];
        }
    }
