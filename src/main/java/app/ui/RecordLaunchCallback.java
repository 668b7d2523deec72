/*
 * Starts a recording or album flow once the AV service has loaded, with kind choosing which flow
 * runs. Each case casts its captured objects to fixed types, so the constructor arguments must
 * match the kind. Cases 1 to 3 copy template data from the scene's creative model into the builder
 * before building it. The scene cases then log "click_record_entrance" with the creation id, shoot
 * way and an "upload_page" entry point. Cases 6 and 7 instead launch the sound-sync or UGC
 * template album, and case 7 also reports a template record.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.MDPRecommendTemplateInfo;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mob.record.IRecordMobService;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback;
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;
import com.ss.android.ugc.aweme.services.external.ui.SoundSyncAnchorConfig;
import com.ss.android.ugc.aweme.services.external.ui.UgcTemplateAlbumConfig;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import java.util.ArrayList;

// One service-load callback for several record entrances; kind selects which one runs.
public class RecordLaunchCallback extends SimpleServiceLoadCallback {
    public final int kind;
    public Object captured0;
    public Object captured1;

    /**
     * Stores the arguments in the order given, so p0 and p1 must already be in the slots the
     * chosen kind reads.
     */
    public RecordLaunchCallback(Object p0, Object p1, int kind) {
        this.kind = kind;
        this.captured0 = p0;
        this.captured1 = p1;
    }

    /**
     * Slot order depends on kind: kinds 1 and 2 read the builder from captured0, while cases 3 to
     * 5 read the scene from captured0. For example, kind 3 stores photoScene in captured0 and
     * configBuilder in captured1.
     */
    public RecordLaunchCallback(RecordConfig.Builder configBuilder, MvChoosePhotoScene photoScene, int kind) {
        this.kind = kind;
        if (kind == 1 || kind == 2) {
            this.captured0 = configBuilder;
            this.captured1 = photoScene;
        } else {
            this.captured0 = photoScene;
            this.captured1 = configBuilder;
        }
    }

    @Override
    public final void onLoad(AsyncAVService it, long loadTime) {
        switch (kind) {
            case 0:
                // Kind 0 expects the activity in captured0 and the builder in captured1.
                RecordConfig.Builder builder = (RecordConfig.Builder) captured1;
                Activity activity = (Activity) captured0;
                it.uiService().recordService().startRecord(activity, builder.build());
                // The activity is finished only after the recorder has been started from it.
                activity.finish();
                return;
            case 1:
                RecordConfig.Builder param = (RecordConfig.Builder) captured0;
                MvChoosePhotoScene scene = (MvChoosePhotoScene) captured1;
                // Template data becomes null when the scene has no short-video context or that
                // context has no creative model. It has to be set before build() so the built
                // config includes it.
                param.setTemplateData((scene.shortVideoContext == null || scene.shortVideoContext.creativeModel == null) ? null : scene.shortVideoContext.creativeModel.templateData);
                // captured0 is the same builder that param points to, so the build includes the
                // template data just set. The scene's music model is passed with the flag false.
                it.uiService().recordService().startRecord(scene.requireActivity(), ((RecordConfig.Builder) captured0).build(), scene.musicModel, false);
                return;
            case 2:
                RecordConfig.Builder config = (RecordConfig.Builder) captured0;
                MvChoosePhotoScene shortVideoScene = (MvChoosePhotoScene) captured1;
                config.setTemplateData((shortVideoScene.shortVideoContext == null || shortVideoScene.shortVideoContext.creativeModel == null) ? null : shortVideoScene.shortVideoContext.creativeModel.templateData);
                it.uiService().recordService().startRecord(shortVideoScene.requireActivity(), ((RecordConfig.Builder) captured0).build(), shortVideoScene.musicModel, false);
                // Kind 2 starts recording exactly as kind 1 does, then logs the entrance event.
                // Creation id and shoot way are logged as null when the scene has no context.
                EventParams entranceParams = new EventParams();
                MvChoosePhotoScene creationIdScene = (MvChoosePhotoScene) captured1;
                entranceParams.putString("creation_id", creationIdScene.shortVideoContext == null ? null : creationIdScene.shortVideoContext.getCreationId());
                MvChoosePhotoScene shootWayScene = (MvChoosePhotoScene) captured1; entranceParams.putString("shoot_way", shootWayScene.shortVideoContext == null ? null : shootWayScene.shortVideoContext.shootWay);
                entranceParams.putString("enter_from", "upload_page");
                // Template fields come from the same short-video context that may be null.
                TemplateParamsHelper.addTemplateParams(entranceParams, ((MvChoosePhotoScene) captured1).shortVideoContext);
                EventTracker.trackEventAll("click_record_entrance", entranceParams.map);
                return;
            case 3:
                MvChoosePhotoScene recordScene = (MvChoosePhotoScene) captured0;
                Context sceneContext = recordScene.getSceneContext();
                // Recording starts only when the scene still has a context, but the entrance event
                // below is logged either way.
                if (sceneContext != null) {
                    RecordConfig.Builder configuration2 = (RecordConfig.Builder) captured1;
                    MvChoosePhotoScene templateScene = (MvChoosePhotoScene) captured0;
                    // Kind 3 reads the scene from captured0 and the builder from captured1, the
                    // reverse of kinds 1 and 2.
                    configuration2.setTemplateData((templateScene.shortVideoContext == null || templateScene.shortVideoContext.creativeModel == null) ? null : templateScene.shortVideoContext.creativeModel.templateData);
                    it.uiService().recordService().startRecord(sceneContext, configuration2.build());
                }
                EventParams sceneParams = new EventParams();
                MvChoosePhotoScene creationIdSource = (MvChoosePhotoScene) captured0; sceneParams.putString("creation_id", creationIdSource.shortVideoContext == null ? null : creationIdSource.shortVideoContext.getCreationId());
                MvChoosePhotoScene shootWaySource = (MvChoosePhotoScene) captured0; sceneParams.putString("shoot_way", shootWaySource.shortVideoContext == null ? null : shootWaySource.shortVideoContext.shootWay);
                sceneParams.putString("enter_from", "upload_page");
                TemplateParamsHelper.addTemplateParams(sceneParams, ((MvChoosePhotoScene) captured0).shortVideoContext);
                EventTracker.trackEventAll("click_record_entrance", sceneParams.map);
                return;
            case 4:
                // Kind 4 starts recording without copying template data. Instead of adding
                // template params, it logs whether the scene is a photo prop.
                MvChoosePhotoScene accessFrontendScene = (MvChoosePhotoScene) captured0;
                Context frontendContext = accessFrontendScene.getSceneContext();
                if (frontendContext != null) {
                    RecordConfig.Builder configBuilder = (RecordConfig.Builder) captured1;
                    it.uiService().recordService().startRecord(frontendContext, configBuilder.build());
                }
                EventParams params = new EventParams();
                MvChoosePhotoScene creationIdHolder = (MvChoosePhotoScene) captured0;
                params.putString("creation_id", creationIdHolder.shortVideoContext == null ? null : creationIdHolder.shortVideoContext.getCreationId());
                MvChoosePhotoScene shootWayHolder = (MvChoosePhotoScene) captured0;
                params.putString("shoot_way", shootWayHolder.shortVideoContext == null ? null : shootWayHolder.shortVideoContext.shootWay);
                params.putString("enter_from", "upload_page");
                MvChoosePhotoScene photoPropScene = (MvChoosePhotoScene) captured0;
                // putInt takes the value first and the key second; the flag is logged as 1 for a
                // photo prop and 0 otherwise.
                params.putInt(!photoPropScene.isPhotoProp() ? 0 : 1, "if_photo_prop");
                EventTracker.trackEventAll("click_record_entrance", params.map);
                return;
            case 5:
                // Kind 5 follows kind 4 but logs only creation id, shoot way and entry point.
                MvChoosePhotoScene mvScene = (MvChoosePhotoScene) captured0;
                Context mvSceneContext = mvScene.getSceneContext();
                if (mvSceneContext != null) {
                    RecordConfig.Builder configuration3 = (RecordConfig.Builder) captured1;
                    it.uiService().recordService().startRecord(mvSceneContext, configuration3.build());
                }
                EventParams uploadParams = new EventParams();
                MvChoosePhotoScene creationIdOwner = (MvChoosePhotoScene) captured0;
                uploadParams.putString("creation_id", creationIdOwner.shortVideoContext == null ? null : creationIdOwner.shortVideoContext.getCreationId());
                MvChoosePhotoScene shootWayOwner = (MvChoosePhotoScene) captured0;
                uploadParams.putString("shoot_way", shootWayOwner.shortVideoContext == null ? null : shootWayOwner.shortVideoContext.shootWay);
                uploadParams.putString("enter_from", "upload_page");
                EventTracker.trackEventAll("click_record_entrance", uploadParams.map);
                return;
            case 6:
                SoundSyncAnchorConfig anchorConfig = new SoundSyncAnchorConfig();
                // A freshly generated UUID becomes the creation id of the sound-sync session, so
                // each launch gets its own id.
                String uuid = CreativeIds.generateUuid();
                anchorConfig.setCreativeInfo(new CreativeInfo(uuid, 0, null));
                Music music = ((AnchorSession) captured0).getMusicInfo().getMusic();
                // A missing music entry leaves the music model null rather than failing.
                anchorConfig.setMusicModel(music == null ? null : music.convertToMusicModel());
                // captured1 must be a ValueBox whose element is the list of clip durations; the
                // list is read at load time, not at construction.
                anchorConfig.setClipDurations((ArrayList) ((ValueBox) captured1).element);
                anchorConfig.setMusicStart(((AnchorSession) captured0).getMusicInfo().getMusicBeginTime());
                anchorConfig.setMusicEnd(((AnchorSession) captured0).getMusicInfo().getMusicEndTime());
                anchorConfig.setEnterFrom(((AnchorSession) captured0).getEnterFrom());
                anchorConfig.setEnterMethod(((AnchorSession) captured0).getEnterMethod());
                it.uiService().recordService().startSoundSyncAlbum(((AnchorSession) captured0).getActivity(), anchorConfig);
                return;
            case 7:
                // Kind 7 expects the anchor strategy in captured0 and the shared tracking params
                // in captured1.
                UgcTemplateAnchorStrategy strategy = (UgcTemplateAnchorStrategy) captured0;
                // The album config is built from the anchor struct, the aweme, its music URL and
                // id, and the "main_anchor_type" value already in the params.
                UgcTemplateAlbumConfig albumConfig = AnchorTemplateHelper.buildUgcTemplateAlbumConfig(strategy.anchorStruct, strategy.session.getAweme(), strategy.session.getMusicUrl(), strategy.session.getMusicId(), ((ParamsBuilder) captured1).getString("main_anchor_type"), it);
                MDPRecommendTemplateInfo templateInfo = null;
                Fragment frag = strategy.session.getFragment();
                // Recommended template info is read first from the fragment's arguments. The
                // aweme-based lookup below is only a fallback when there is no fragment, no
                // arguments or no parcelable under that key.
                Bundle bundle = frag == null ? null : frag.getArguments();
                if (bundle != null) {
                    MDPRecommendTemplateInfo recommendTemplateInfo = (MDPRecommendTemplateInfo) bundle.getParcelable("mdp_recommend_template_info");
                    templateInfo = recommendTemplateInfo;
                }
                if (templateInfo == null) {
                    templateInfo = MdpTemplateHelper.getRecommendTemplateInfo(strategy.session.getAweme());
                }
                // Whichever source produced the info, possibly null, goes into the album config
                // before the album starts.
                albumConfig.setMdpRecommendTemplateInfo(templateInfo);
                it.uiService().recordService().startUgcTemplateAnchorAlbum(strategy.session.getActivity(), albumConfig);
                ParamsBuilder mobParams = (ParamsBuilder) captured1;
                // The tracking params are filled in after the album launch; they are only used by
                // the report at the end of this case.
                mobParams.putValue(PublishSessionState.enterMethod, "from_aigc_theme_status");
                strategy.session.getAweme();
                AnchorTemplateHelper.addAnchorParams(mobParams, strategy.anchorStruct);
                AnchorTemplateParams.addTemplateMobParams(mobParams, strategy.anchorStruct);
                if (StringParser.isNotEmpty(strategy.session.getMusicId())) {
                    ((ParamsBuilder) captured1).putString("enter_method", strategy.session.getMusicId());
                }
                MDPRecommendTemplateInfo recommendInfo = albumConfig.getMdpRecommendTemplateInfo();
                // Template group id, recommendation reason and pin type are added only when the
                // config carries recommended info.
                if (recommendInfo != null) {
                    ParamsBuilder trackParams = (ParamsBuilder) captured1;
                    trackParams.put("tt_template_group_id", recommendInfo.getTtTemplateGroupId());
                    trackParams.put("template_rec_reason", recommendInfo.getTemplateRecommendReason());
                    trackParams.putInt(recommendInfo.getTtTemplatePinType(), "tt_template_pin_type");
                }
                // The report uses the creation id generated inside the album config, so it matches
                // the launched album. A null aweme id is sent as an empty string.
                ServiceManager.get().getService(IRecordMobService.class).reportTemplateRecord(new RecordMobParams(albumConfig.getCreativeInfo().getCreationId(), (String) TemplateAnchorTypeSelector.select("ugc_template", "tt_template_anchor"), strategy.session.getSessionId(), strategy.session.getAweme().getAid() == null ? "" : strategy.session.getAweme().getAid(), null, null, null, 112), ((ParamsBuilder) captured1).map);
                return;
            case 8:
                RecordConfig.Builder buildAndSet = (RecordConfig.Builder) captured0;
                // Kind 8 records from the detail fragment's current activity.
                DetailFragment fragment = (DetailFragment) captured1;
                Activity fragmentAct = fragment.getActivity();
                it.uiService().recordService().startRecord(fragmentAct, buildAndSet.build());
                return;
            case 9:
                // Kind 9 matches kind 0 but leaves the activity open.
                RecordConfig.Builder buildAndPassWithMusic = (RecordConfig.Builder) captured1;
                Activity activityForRecord = (Activity) captured0;
                it.uiService().recordService().startRecord(activityForRecord, buildAndPassWithMusic.build());
                return;
            // Unknown kinds fall back to the base callback.
            default:
                super.onLoad(it, loadTime);
        }
    }
}
