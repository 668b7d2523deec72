/*
 * Rebuilds an IMGameCameraInfo from a Parcel by reading fourteen values in one fixed order and
 * passing them to the constructor. Optional values use different encodings: parcelables, strings
 * and the string list carry their own null markers, while the time list and the two enums are
 * preceded by an int presence flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMGameCameraInfo;
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;

public final class IMGameCameraInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        RankType rankType = null;
        String id = parcel.readString();
        Effect effect = (Effect) parcel.readParcelable(IMGameCameraInfo.class.getClassLoader());
        ArrayList<String> stickers = parcel.createStringArrayList();
        GameParticipantScoreComponent hostScore = (GameParticipantScoreComponent) parcel.readParcelable(IMGameCameraInfo.class.getClassLoader());
        String hostText = parcel.readString();
        boolean isHost = parcel.readInt() != 0;
        GameParticipantScoreComponent guestScore = (GameParticipantScoreComponent) parcel.readParcelable(IMGameCameraInfo.class.getClassLoader());
        String guestText = parcel.readString();
        ArrayList timeSeries = null;
        // A flag of 0 gives a null list rather than an empty one, while a flag of 1 followed by
        // size 2 reads exactly two parcelables. A negative size makes the ArrayList constructor
        // throw IllegalArgumentException.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            timeSeries = new ArrayList(size);
            int i = 0;
            while (i != size) {
                timeSeries.add(parcel.readParcelable(IMGameCameraInfo.class.getClassLoader()));
                i++;
            }
        }
        boolean canSwipeRank = parcel.readInt() != 0;
        // Enums are stored as their name strings, and valueOf throws IllegalArgumentException for
        // a name the enum does not have.
        RankingSortOrder sortOrder = parcel.readInt() == 0 ? null : RankingSortOrder.valueOf(parcel.readString());
        if (parcel.readInt() != 0) {
            rankType = RankType.valueOf(parcel.readString());
        }
        boolean autoPlay = parcel.readInt() != 0;
        // Read without a presence flag, so this value is always present, and it is the last value
        // read.
        GameMainFlowEventParameters analyticsParams = GameMainFlowEventParameters.CREATOR.createFromParcel(parcel);
        return new IMGameCameraInfo(id, effect, stickers, hostScore, hostText, isHost, guestScore, guestText, timeSeries, canSwipeRank, sortOrder, rankType, autoPlay, analyticsParams);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IMGameCameraInfo[size];
    }
}
