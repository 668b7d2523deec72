/*
 * Parcelable creator that rebuilds a CapcutVcTTSModel by reading two string lists and then two
 * maps from string keys to voice anchor models. Each map is preceded by its entry count. A parcel
 * carries no field tags, so these reads must follow the writer's order exactly.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.CapcutVcTTSModel;
import com.ss.android.ugc.aweme.creative.model.audio.CapcutVoiceAnchorModel;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class CapcutVcTTSModelCreator implements Parcelable.Creator {

	@Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList<String> natureVcTtsTextList = parcel.createStringArrayList();
        ArrayList<String> aiVcTtsTextList = parcel.createStringArrayList();

        // The count sizes the map and bounds the loop, and a count of 0 leaves the map empty. Each
        // entry is a key string followed by the anchor model's own data, which its CREATOR reads.
        int natureVcTtsTextMapSize = parcel.readInt();
        ConcurrentHashMap natureVcTtsTextMap = new ConcurrentHashMap<>(natureVcTtsTextMapSize);
        for (int i = 0; i != natureVcTtsTextMapSize; ++i) {
            // ConcurrentHashMap rejects null keys and values, so a null key string makes put throw
            // NullPointerException.
            natureVcTtsTextMap.put(
                    parcel.readString(),
                    CapcutVoiceAnchorModel.CREATOR.createFromParcel(parcel)
            );
        }

        // The second map uses the same count-then-entries layout and begins right after the first
        // map's last entry.
        int aiVcTtsTextMapSize = parcel.readInt();
        ConcurrentHashMap aiVcTtsTextMap = new ConcurrentHashMap<>(aiVcTtsTextMapSize);
        for (int i = 0; i != aiVcTtsTextMapSize; ++i) {
            aiVcTtsTextMap.put(
                    parcel.readString(),
                    CapcutVoiceAnchorModel.CREATOR.createFromParcel(parcel)
            );
        }

        return new CapcutVcTTSModel(
                natureVcTtsTextList,
                aiVcTtsTextList,
                natureVcTtsTextMap,
                aiVcTtsTextMap
        );
    }

	@Override
    public final Object[] newArray(int size) {
        return new CapcutVcTTSModel[size];
    }
}
