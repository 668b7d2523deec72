/*
 * Rebuilds EditorProAIGCTemplateModel from a Parcel by reading its fields in a fixed order, which
 * must match the order they were written: three strings, an AlgoRaw, a counted list of
 * parcelables, a string list and a final string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.AlgoRaw;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel;

import java.util.ArrayList;

public final class EditorProAIGCTemplateModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        String templateId = in.readString();
        String modelName = in.readString();
        String version = in.readString();
        AlgoRaw algoRaw = AlgoRaw.CREATOR.createFromParcel(in);
        // A negative count makes the ArrayList constructor throw IllegalArgumentException; zero
        // gives an empty list.
        int size = in.readInt();
        ArrayList subModuleList = new ArrayList(size);
        for (int i = 0; i != size; i++) {
            subModuleList.add(in.readParcelable(EditorProAIGCTemplateModel.class.getClassLoader()));
        }
        ArrayList<String> localMaterialTags = in.createStringArrayList();
        return new EditorProAIGCTemplateModel(templateId, modelName, version, algoRaw, subModuleList, localMaterialTags, in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new EditorProAIGCTemplateModel[size];
    }
}
