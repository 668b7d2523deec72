/*
 * Rebuilds a CreativeInitialModel from a Parcel by reading twenty-two fields in one fixed sequence
 * and passing them straight into its constructor. The fields use four encodings: four nested
 * CREATOR reads with no marker, fourteen reads guarded by an int presence marker where zero gives
 * null, three class-tagged readParcelable calls resolved with the model's class loader, and one
 * readSerializable. All reads share the Parcel's single cursor, and Java evaluates arguments left
 * to right. As a result, the argument order here is the wire format and must match the writing
 * side exactly.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.CapCutTemplateMusic;
import com.ss.android.ugc.aweme.creative.model.CollectMusicModel;
import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel;
import com.ss.android.ugc.aweme.creative.model.DMCameraModel;
import com.ss.android.ugc.aweme.creative.model.ECommerceCreativeVideoParams;
import com.ss.android.ugc.aweme.creative.model.EditCapCutReuseModel;
import com.ss.android.ugc.aweme.creative.model.HashtagsModel;
import com.ss.android.ugc.aweme.creative.model.HighLightVideoParametersModel;
import com.ss.android.ugc.aweme.creative.model.InitialFilterConfig;
import com.ss.android.ugc.aweme.creative.model.InitialMobParams;
import com.ss.android.ugc.aweme.creative.model.PhotoPublishConfigurationModel;
import com.ss.android.ugc.aweme.creative.model.ProfileParametersModel;
import com.ss.android.ugc.aweme.creative.model.WWAModel;
import com.ss.android.ugc.aweme.creative.model.defaultcontent.DefaultPostContentModel;
import com.ss.android.ugc.aweme.creative.model.photomode.PhotoModeAfterCreationFeedbackMobParams;
import com.ss.android.ugc.aweme.creative.model.photomode.PhotoModeBannerMobParams;
import com.ss.android.ugc.aweme.creative.model.photomode.PhotoModePostContentModel;
import com.ss.android.ugc.aweme.creative.model.photomode.PhotoModePostMobParams;
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.RecordPageOptionalConfig;
import com.ss.android.ugc.aweme.shortvideo.model.ArticlePostModel;
import com.ss.android.ugc.aweme.shortvideo.model.DuetAndStitchRouterConfig;
import com.ss.android.ugc.aweme.shortvideo.model.ExtraMentionUserModel;
import com.ss.android.ugc.aweme.shortvideo.model.VQEvaluationConfig;

public final class CreativeInitialModelParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Example: if the int read after DMCameraModel is 0, InitialMobParams is null and the next
        // int read is EditCapCutReuseModel's marker; if that int is 1, InitialMobParams consumes
        // its own fields first. ProfileParametersModel, DMCameraModel,
        // HighLightVideoParametersModel and CollectMusicModel have no marker, so their data must
        // always be present. The InitialFilterConfig test is written as != 0 with its branches
        // swapped, which gives the same result as the other guards. Any field that is added must
        // take the same position on the writing side.
        return new CreativeInitialModel(ProfileParametersModel.CREATOR.createFromParcel(parcel), DMCameraModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : InitialMobParams.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : EditCapCutReuseModel.CREATOR.createFromParcel(parcel), (VQEvaluationConfig) parcel.readParcelable(CreativeInitialModel.class.getClassLoader()), parcel.readInt() == 0 ? null : ECommerceCreativeVideoParams.CREATOR.createFromParcel(parcel), (DuetAndStitchRouterConfig) parcel.readParcelable(CreativeInitialModel.class.getClassLoader()), parcel.readInt() == 0 ? null : CapCutTemplateMusic.CREATOR.createFromParcel(parcel), HighLightVideoParametersModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : RecordPageOptionalConfig.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : DefaultPostContentModel.CREATOR.createFromParcel(parcel), (ArticlePostModel) parcel.readParcelable(CreativeInitialModel.class.getClassLoader()), parcel.readInt() == 0 ? null : WWAModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : HashtagsModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : PhotoModePostContentModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : PhotoModePostMobParams.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : PhotoModeBannerMobParams.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : PhotoModeAfterCreationFeedbackMobParams.CREATOR.createFromParcel(parcel), (ExtraMentionUserModel) parcel.readSerializable(), parcel.readInt() == 0 ? null : PhotoPublishConfigurationModel.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? InitialFilterConfig.CREATOR.createFromParcel(parcel) : null, CollectMusicModel.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        // Every slot of the new array starts as null.
        return new CreativeInitialModel[i];
    }
}
