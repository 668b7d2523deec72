/*
 * Rebuilds an ImagePublishBackSaveModel from a Parcel in one fixed sequence: an enable flag, a
 * count-prefixed string map, three serialized BoundedLinkedSet values, two string lists, two
 * strings, a count-prefixed GenItem list, an optional RecommendDescRequestContent, and a nested
 * AIRewriteModel. The writer must produce exactly this order, since any skipped or reordered field
 * shifts every later read.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.photomode.GenItem;
import com.ss.android.ugc.aweme.creative.model.photomode.ImagePublishBackSaveModel;
import com.ss.android.ugc.aweme.creative.model.photomode.RecommendDescRequestContent;
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.AIRewriteModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ImagePublishBackSaveModelCreator implements Parcelable.Creator<ImagePublishBackSaveModel> {
    @Override
    public final ImagePublishBackSaveModel createFromParcel(Parcel parcel) {
        boolean enable = parcel.readInt() != 0;
        int size = parcel.readInt();
        HashMap<String, String> extraMap = new HashMap<>(size);
        int index = 0;

        while (index != size) {
            ++index;
            // Keys and values alternate, and a repeated key keeps its last value.
            extraMap.put(parcel.readString(), parcel.readString());
        }

        // Each cast throws ClassCastException if a different serializable type was written.
        BoundedLinkedSet firstSet = (BoundedLinkedSet) parcel.readSerializable();
        BoundedLinkedSet secondSet = (BoundedLinkedSet) parcel.readSerializable();
        BoundedLinkedSet thirdSet = (BoundedLinkedSet) parcel.readSerializable();
        List<String> subTaskIds = parcel.createStringArrayList();
        List<String> shootWays = parcel.createStringArrayList();
        String extraText = parcel.readString();
        String commitTaskId = parcel.readString();
        // The size variable is reused for the GenItem count, which is read only after the two
        // strings.
        size = parcel.readInt();
        RecommendDescRequestContent requestContent = null;
        ArrayList genItems = new ArrayList(size);
        index = 0;

        while (index != size) {
            ++index;
            GenItem genItem = GenItem.CREATOR.createFromParcel(parcel);
            genItems.add(genItem);
        }

        // A nonzero int marks a present request content; otherwise it stays null.
        if (parcel.readInt() != 0) {
            requestContent = RecommendDescRequestContent.CREATOR.createFromParcel(parcel);
        }

        // No presence marker precedes this model, so the writer must always write one.
        AIRewriteModel aiRewriteModel = AIRewriteModel.CREATOR.createFromParcel(parcel);
        return new ImagePublishBackSaveModel(
                enable,
                extraMap,
                firstSet,
                secondSet,
                thirdSet,
                subTaskIds,
                shootWays,
                extraText,
                commitTaskId,
                genItems,
                requestContent,
                aiRewriteModel);
    }

    @Override
    public final ImagePublishBackSaveModel[] newArray(int size) {
        return new ImagePublishBackSaveModel[size];
    }
}
