/*
 * Maps each location metadata entry to the text longitude,latitude with an optional ",timestamp",
 * keeping input order and size. A null input list yields EmptyItemList.INSTANCE instead of a new
 * list.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.MediaLocationMetaDataModel;

import java.util.ArrayList;
import java.util.List;

public final class LocationMetaMapper {
    public static final int DEFAULT_VALUE = 0;

    public static List toLocationStrings(List metaDataModels) {
        List result;
        if (metaDataModels != null) {
            ArrayList strings = new ArrayList<>(CollectionSizes.sizeOrDefault(metaDataModels, 10));
            result = strings;
            for (MediaLocationMetaDataModel location : (List<MediaLocationMetaDataModel>) metaDataModels) {
                String lat = location.encryptLatitude;
                String lng = location.encryptLongitude;
                Long timestamp = location.createTimestamp;
                String value;
                // An entry missing either coordinate still adds an empty string, so output index i
                // always matches input index i.
                if (lat != null && lng != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringBuilders.release(StringBuilders.acquire().append(lng).append(',').append(lat)));
                    // The timestamp is appended only when it is non-null and nonzero, e.g.
                    // longitude "x", latitude "y" and timestamp 5 give "x,y,5", while timestamp 0
                    // gives "x,y".
                    if (timestamp != null && timestamp.longValue() != 0L) {
                        sb.append(StringBuilders.release(StringBuilders.acquire().append(',').append(timestamp)));
                    }
                    value = sb.toString();
                } else {
                    value = "";
                }
                strings.add(value);
            }
        } else {
            result = EmptyItemList.INSTANCE;
        }
        return result;
    }
}
