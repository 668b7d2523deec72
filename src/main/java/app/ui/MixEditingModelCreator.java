/*
 * Rebuilds a MixEditingModel from a Parcel by reading its fields in a fixed order, which must
 * mirror the order in which they were written. Optional objects are preceded by an int flag, where
 * 0 means null, and lists are preceded by a count. Nested parts are read through their own CREATOR
 * objects, which consume their bytes from the same parcel. newArray supplies typed arrays for the
 * Parcelable framework.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ReusedMusicInfo;
import com.ss.android.ugc.aweme.creative.model.edit.FeatureExtraction;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.EffectMobParams;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingModel;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectedMaterialItem;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.UploadAssetsParams;

import java.util.ArrayList;

public final class MixEditingModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        SelectedMaterialItem selectedMaterialItem;
        int i = 0;
        // Flag 0 means no selected material, and nothing more is read for it.
        if (parcel.readInt() == 0) {
            selectedMaterialItem = null;
        } else {
            selectedMaterialItem = SelectedMaterialItem.CREATOR.createFromParcel(parcel);
        }
        int readInt = parcel.readInt();
        // The effect params list has no presence flag: a count is always read, and the loop reads
        // exactly that many entries. A count of 0 gives an empty list, while a negative count
        // makes the ArrayList constructor throw.
        ArrayList effectMobParamsList = new ArrayList(readInt);
        while (i != readInt) {
            effectMobParamsList.add(EffectMobParams.CREATOR.createFromParcel(parcel));
            i = i + 1;
        }
        TemplateMobParams templateMobParams = null;
        if (parcel.readInt() == 0) {
            templateMobParams = null;
        } else {
            templateMobParams = TemplateMobParams.CREATOR.createFromParcel(parcel);
        }
        ArrayList featureExtractions = null;
        // Unlike the effect list, feature extractions carry a presence flag before the count, and
        // flag 0 leaves the list null rather than empty.
        if (parcel.readInt() != 0) {
            int featureCount = parcel.readInt();
            featureExtractions = new ArrayList(featureCount);
            for (int j = 0; j != featureCount; j = j + 1) {
                featureExtractions.add(FeatureExtraction.CREATOR.createFromParcel(parcel));
            }
        }
        String firstString = parcel.readString();
        String secondString = parcel.readString();
        ReusedMusicInfo reusedMusicInfo = null;
        if (parcel.readInt() != 0) {
            reusedMusicInfo = ReusedMusicInfo.CREATOR.createFromParcel(parcel);
        }
        String thirdString = parcel.readString();
        UploadAssetsParams uploadAssetsParams = null;
        if (parcel.readInt() != 0) {
            uploadAssetsParams = UploadAssetsParams.CREATOR.createFromParcel(parcel);
        }
        // The final int becomes the boolean, and any nonzero value reads as true.
        boolean flag = false;
        if (parcel.readInt() != 0) {
            flag = true;
        }
        return new MixEditingModel(selectedMaterialItem, effectMobParamsList, templateMobParams, featureExtractions, firstString, secondString, reusedMusicInfo, thirdString, uploadAssetsParams, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MixEditingModel[size];
    }
}
