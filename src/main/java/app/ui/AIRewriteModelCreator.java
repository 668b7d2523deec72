/*
 * Rebuilds an AIRewriteModel from a Parcel, reading fields in the fixed order the writer must use:
 * optional request content, an edited flag, a count-prefixed map of cached powered texts, then two
 * usage flags.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.AIRewriteModel;
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.CachePoweredTexts;
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.RequestContent;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AIRewriteModelCreator implements Parcelable.Creator<AIRewriteModel> {
    @Override
    public final AIRewriteModel createFromParcel(Parcel parcel) {
        RequestContent requestContent = null;
        // A nonzero int marks that a RequestContent follows; zero leaves it null.
        if (parcel.readInt() != 0) {
            requestContent = RequestContent.CREATOR.createFromParcel(parcel);
        }

        boolean hasEdited = parcel.readInt() != 0;
        int size = parcel.readInt();
        Map poweredTexts = new LinkedHashMap(size);
        int index = 0;

        // With size 2, it reads key, entry, key, entry; a repeated key keeps the later entry, and
        // size 0 gives an empty map.
        while (index != size) {
            ++index;
            poweredTexts.put(parcel.readInt(), CachePoweredTexts.CREATOR.createFromParcel(parcel));
        }

        boolean lastUsed = parcel.readInt() != 0;
        boolean curUsed = parcel.readInt() != 0;
        return new AIRewriteModel(requestContent, hasEdited, poweredTexts, lastUsed, curUsed);
    }

    @Override
    public final AIRewriteModel[] newArray(int size) {
        return new AIRewriteModel[size];
    }
}
