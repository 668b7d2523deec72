/*
 * Reads AIPlaygroundGenerateParams from a Parcel in a fixed order: the generation type, an int
 * count, then that many UploadImageParam entries. This order must match how the object was
 * written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundGenerateParams;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam;

import java.util.ArrayList;

public final class AIPlaygroundGenerateParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        AIGenerationType type = AIGenerationType.CREATOR.createFromParcel(parcel);
        int count = parcel.readInt();
        ArrayList arrayList = new ArrayList(count);
        int index = 0;
        // The loop runs until index equals count. A negative count makes new ArrayList throw
        // IllegalArgumentException before the loop starts.
        while (index != count) {
            arrayList.add(UploadImageParam.CREATOR.createFromParcel(parcel));
            index++;
        }
        return new AIPlaygroundGenerateParams(type, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AIPlaygroundGenerateParams[i];
    }
}
