/*
 * Rebuilds an EditImageInfo from a parcel by reading its fields in a fixed order and passing them
 * to the constructor. The read order must match the writer's order exactly, since any shift
 * misaligns every later field. Nullable values are preceded by an int marker where zero means
 * null, booleans are stored as ints where nonzero means true, and the string map is stored as a
 * count followed by key and value pairs.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageTransformParams;
import com.ss.android.ugc.aweme.creative.model.edit.StoryMultiImageParams;
import com.ss.android.ugc.aweme.creative.model.edit.crop.CropData;

import java.util.HashMap;

public final class EditImageInfoCreator implements Parcelable.Creator<EditImageInfo> {
    @Override // android.os.Parcelable.Creator
    public EditImageInfo createFromParcel(Parcel source) {
        String firstString = source.readString();
        String secondString = source.readString();
        int firstInt = source.readInt();
        int secondInt = source.readInt();
        boolean firstFlag = source.readInt() != 0;
        boolean secondFlag = source.readInt() != 0;
        int thirdInt = source.readInt();
        float floatValue = source.readFloat();
        // Each optional float is preceded by a presence marker
        Float firstOptional = source.readInt() == 0 ? null : Float.valueOf(source.readFloat());
        Float secondOptional = source.readInt() == 0 ? null : Float.valueOf(source.readFloat());
        Float thirdOptional = source.readInt() == 0 ? null : Float.valueOf(source.readFloat());
        Float fourthOptional = source.readInt() == 0 ? null : Float.valueOf(source.readFloat());
        Float fifthOptional = source.readInt() == 0 ? null : Float.valueOf(source.readFloat());
        Float sixthOptional = source.readInt() == 0 ? null : Float.valueOf(source.readFloat());
        Float seventhOptional = source.readInt() == 0 ? null : Float.valueOf(source.readFloat());
        // Nested parcelables follow the same marker rule and then read their own fields through
        // their creators.
        ImageTransformParams transformParams = (ImageTransformParams) (source.readInt() == 0 ? null : ImageTransformParams.CREATOR.createFromParcel(source));
        boolean thirdFlag = source.readInt() != 0;
        int extrasSize = source.readInt();
        // Sized from the stored count; a negative count throws here.
        HashMap<String, String> map = new HashMap<>(extrasSize);
        // The loop relies on a non-negative count, and each pass reads one entry.
        for (int i = 0; i != extrasSize; i++) {
            // Arguments are evaluated left to right, so the key is read before its value.
            map.put(source.readString(), source.readString());
        }
        boolean fourthFlag = source.readInt() != 0;
        // Crop data is Java-serialized rather than parceled and may come back null.
        CropData cropData = (CropData) source.readSerializable();
        StoryMultiImageParams storyMultiImageParams = (StoryMultiImageParams) (source.readInt() == 0 ? null : StoryMultiImageParams.CREATOR.createFromParcel(source));
        return new EditImageInfo(firstString, secondString, firstInt, secondInt, firstFlag, secondFlag, thirdInt, floatValue, firstOptional, secondOptional, thirdOptional, fourthOptional, fifthOptional, sixthOptional, seventhOptional, transformParams, thirdFlag, map, fourthFlag, cropData, storyMultiImageParams);
    }

    @Override // android.os.Parcelable.Creator
    public EditImageInfo[] newArray(int size) {
        // Returns an array of nulls of the requested length, as the creator contract expects.
        return new EditImageInfo[size];
    }
}
