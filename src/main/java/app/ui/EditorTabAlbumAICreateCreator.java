/*
 * Rebuilds an EditorTabAlbumAICreate from a Parcel by reading three strings in sequence, and
 * creates typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorTabAlbumAICreate;

public final class EditorTabAlbumAICreateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The three reads must match the order the strings were written, since a Parcel carries no
        // field names.
        return new EditorTabAlbumAICreate(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        );
    }

    @Override
    public final Object[] newArray(int i) {
        return new EditorTabAlbumAICreate[i];
    }
}
