/*
 * Rebuilds an AILivePhotoModel from a Parcel by reading, strictly in sequence, its progress,
 * restore, canvas, transition, usage, prompt, consumption, switch, page-cache, music and
 * prompt-page data. It also makes typed arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.ailive.AIAliveRestoreData;
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoConsumptionModel;
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel;
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoSwitchFromImageModel;
import com.ss.android.ugc.aweme.creative.model.ailive.NewPromptPageModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PageDataCache;
import com.ss.android.ugc.aweme.creative.model.ailive.ProgressModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptPageMobParam;
import com.ss.android.ugc.aweme.creative.model.ailive.RecommendMusicMobParams;
import com.ss.android.ugc.aweme.creative.model.ailive.TransitionModel;
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus;

/**
 * An optional value is preceded by a presence int; zero yields null and reads nothing more. For
 * the nullable Integer, a parcel holding 1 then 7 yields 7, while 0 yields null and leaves the
 * next int for the following field. The music-params check tests for non-zero instead of zero,
 * which is the same rule. Plain booleans are ints, where any non-zero value means true.
 */
public final class AILivePhotoModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Both UsageStatus arguments are read through this one creator from consecutive positions,
        // so their places in the constructor call must follow the write order.
        Parcelable.Creator<UsageStatus> creator;
        // Arguments are read in parcel order; a leading int flags whether a nullable value follows
        return new AILivePhotoModel(
                (ProgressModel) (parcel.readInt() == 0 ? null : ProgressModel.CREATOR.createFromParcel(parcel)),
                (ProgressModel) (parcel.readInt() == 0 ? null : ProgressModel.CREATOR.createFromParcel(parcel)),
                (ProgressModel) (parcel.readInt() == 0 ? null : ProgressModel.CREATOR.createFromParcel(parcel)),
                AIAliveRestoreData.CREATOR.createFromParcel(parcel),
                (CanvasVideoData) parcel.readSerializable(),
                (TransitionModel) (parcel.readInt() == 0 ? null : TransitionModel.CREATOR.createFromParcel(parcel)),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                (creator = UsageStatus.CREATOR).createFromParcel(parcel),
                creator.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                AILivePhotoConsumptionModel.CREATOR.createFromParcel(parcel),
                (AILivePhotoSwitchFromImageModel) (parcel.readInt() == 0 ? null
                        : AILivePhotoSwitchFromImageModel.CREATOR.createFromParcel(parcel)),
                PromptPageMobParam.CREATOR.createFromParcel(parcel),
                PageDataCache.CREATOR.createFromParcel(parcel),
                (RecommendMusicMobParams) (parcel.readInt() != 0
                        ? RecommendMusicMobParams.CREATOR.createFromParcel(parcel) : null),
                NewPromptPageModel.CREATOR.createFromParcel(parcel));
    }

    /**
     * Allocates an array of the requested length filled with nulls, as Parcelable.Creator
     * requires.
     */
    @Override
    public final Object[] newArray(int i) {
        return new AILivePhotoModel[i];
    }
}
