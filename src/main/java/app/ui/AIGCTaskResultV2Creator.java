/*
 * Reconstructs the async-task AIGCTaskResult from a Parcel. Each nullable field is preceded by an
 * int flag, where 0 means null. Unlike the socialavatar variant, styles arrive as a flagged,
 * counted list of parcelable AIGCStyle entries rather than as one serialized object.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCResultUrl;
import com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCStyle;
import com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskResult;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCResultType;

import java.util.ArrayList;
import java.util.List;

public final class AIGCTaskResultV2Creator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new AIGCTaskResult[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        List urls;
        List styles;
        AIGCResultType type;
        // Starts as null, so only a nonzero flag replaces it with a read long.
        Long l = null;
        if (parcel.readInt() == 0) {
            urls = null;
        } else {
            // The count follows the flag; a count of 0 gives an empty, non-null list.
            int urlCount = parcel.readInt();
            ArrayList urlList = new ArrayList(urlCount);
            for (int i = 0; i != urlCount; i++) {
                urlList.add(AIGCResultUrl.CREATOR.createFromParcel(parcel));
            }
            urls = urlList;
        }
        if (parcel.readInt() == 0) {
            styles = null;
        } else {
            // Same layout as the URL list: flag, then count, then that many AIGCStyle entries read
            // with AIGCStyle's creator.
            int styleCount = parcel.readInt();
            ArrayList styleList = new ArrayList(styleCount);
            for (int i = 0; i != styleCount; i++) {
                styleList.add(AIGCStyle.CREATOR.createFromParcel(parcel));
            }
            styles = styleList;
        }
        if (parcel.readInt() == 0) {
            type = null;
        } else {
            // The enum travels as its constant name, and valueOf throws IllegalArgumentException
            // for an unknown name.
            type = AIGCResultType.valueOf(parcel.readString());
        }
        if (parcel.readInt() != 0) {
            l = Long.valueOf(parcel.readLong());
        }
        // Arguments follow read order: URLs, styles, type, optional long, then the two strings
        // read last.
        return new AIGCTaskResult(urls, styles, type, l, parcel.readString(), parcel.readString());
    }
}
