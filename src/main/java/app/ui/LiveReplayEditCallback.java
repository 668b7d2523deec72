/*
 * Continuation that runs after a task yielding a live gift highlight. On completion with a
 * non-null result, it copies the shared hashtags and mention user into the initial model and turns
 * replay captions into subtitle utterances. It then applies the highlight parameters, builds an
 * EditConfig and may add music volumes, shared anchors and a live page name. Finally it launches
 * highlight creation. An incomplete task or a null result does nothing beyond tracing.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.livesetting.highlight.LiveReplayHighlightMusicSetting;
import com.bytedance.android.livesdk.replay.proto.Caption;
import com.bytedance.android.livesdk.replay.proto.PublishPageParams;
import com.ss.android.ugc.aweme.creative.model.AnchorTransData;
import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel;
import com.ss.android.ugc.aweme.creative.model.HashtagsModel;
import com.ss.android.ugc.aweme.creative.model.HighLightVideoParametersModel;
import com.ss.android.ugc.aweme.live.livehostimpl.LiveBusinessGiftHighlight;
import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostCreativeTool;
import com.ss.android.ugc.aweme.services.external.ui.EditConfig;
import com.ss.android.ugc.aweme.services.external.ui.VideoMedia;
import com.ss.android.ugc.aweme.shortvideo.PublishManagerService;
import com.ss.android.ugc.aweme.shortvideo.model.ExtraMentionUserModel;
import com.ss.android.ugc.aweme.sticker.data.Utterance;

import java.util.ArrayList;
import java.util.List;

public final class LiveReplayEditCallback implements TaskContinuation {
    public final LiveHostCreativeTool liveTool;
    public final CreativeInitialModel initialModel;
    public final HighLightVideoParametersModel liveParams;
    public final String roomInfo;
    public final String videoPath;
    public final String widgetParams;
    public final boolean startSaaFlag;
    public final EditPageParams musicSetting;
    public final Context context;

    public LiveReplayEditCallback(LiveHostCreativeTool liveHostCreativeTool, CreativeInitialModel creativeInitialModel, HighLightVideoParametersModel highLightVideoParametersModel, String str, String str2, String str3, boolean z, EditPageParams editPageParams, Context context) {
        this.liveTool = liveHostCreativeTool;
        this.initialModel = creativeInitialModel;
        this.liveParams = highLightVideoParametersModel;
        this.roomInfo = str;
        this.videoPath = str2;
        this.widgetParams = str3;
        this.startSaaFlag = z;
        this.musicSetting = editPageParams;
        this.context = context;
    }

    @Override
    public final Object then(TaskExecutor9 taskExecutor9) {
        List<AnchorTransData> anchors;
        TaskExecutor9 task = taskExecutor9;
        TraceLogger.beginSection("LiveHostCreativeTool@890f.openShortVideoEditPage$2L");
        if (task.isCompleted()) {
            LiveBusinessGiftHighlight liveBusinessGiftHighlight = (LiveBusinessGiftHighlight) taskExecutor9.getResult();
            if (liveBusinessGiftHighlight != null) {
                List<String> hashtags = EditConfigSharedState.hashtags;
                // Hashtags are copied only when the shared list is non-empty; otherwise the
                // initial model keeps whatever hashtags it had.
                if (hashtags != null && !hashtags.isEmpty()) {
                    new HashtagsModel(EditConfigSharedState.hashtags, 2);
                    List<String> currentHashtags = EditConfigSharedState.hashtags;
                    // The inner check repeats the outer one, so this branch always stores a new
                    // HashtagsModel built with the value 2.
                    this.initialModel.hashtagsModel = currentHashtags != null && !currentHashtags.isEmpty() ? new HashtagsModel(EditConfigSharedState.hashtags, 2) : null;
                }
                ExtraMentionUserModel extraMentionUserModel = EditConfigSharedState.mentionUser;
                // The shared mention user replaces the model's only when one is set.
                if (extraMentionUserModel != null) {
                    this.initialModel.mentionUserModel = extraMentionUserModel;
                }
                ArrayList<Utterance> arrayList = new ArrayList<>();
                PublishPageParams publishPageParams = liveBusinessGiftHighlight.getPublishPageParams();
                if (publishPageParams != null) {
                    // Each caption becomes one utterance that runs from its start to start plus
                    // duration, for example 1000 with duration 500 gives 1000 to 1500, with the
                    // same fixed style values for every caption.
                    for (Caption caption : publishPageParams.captions) {
                        arrayList.add(new Utterance(caption.startTime, caption.startTime + caption.duration, caption.text, "#00000000", "#00FFFFF", 0.0f, 0.0f, 22, 0, "", false));
                    }
                    // The utterance list is replaced only when publish page parameters exist;
                    // otherwise the existing list is left untouched.
                    this.liveParams.utteranceList = arrayList;
                }
                // Highlight parameters are applied even when there are no publish page parameters.
                LiveHostCreativeTool.applyHighlightParams(this.liveParams, liveBusinessGiftHighlight, this.roomInfo);
                VideoMedia videoMedia = new VideoMedia(this.videoPath);
                EditConfig.Builder builder = new EditConfig.Builder();
                builder.mediaInfo(videoMedia);
                builder.shootWay(this.widgetParams);
                builder.initialInputModel(this.initialModel);
                builder.startSaaWithSingleTop(this.startSaaFlag);
                builder.startSaaFromLive(this.startSaaFlag);
                EditConfig build = builder.build();
                // Music is set only when the remote setting is on, a music setting is present and
                // its musicId is positive; for example, an id of 0 leaves the config's music
                // unchanged.
                if (LiveReplayHighlightMusicSetting.INSTANCE.enable() && this.musicSetting != null) {
                    ShortVideoMusicInfo shortVideoMusicInfo = this.musicSetting.musicInfo;
                    if (shortVideoMusicInfo != null && shortVideoMusicInfo.needChangeVolume && shortVideoMusicInfo.musicId > 0) {
                        build.setMusicId(String.valueOf(shortVideoMusicInfo.musicId));
                        build.setVoiceVolume(shortVideoMusicInfo.voiceVolume);
                        build.setMusicVolume(shortVideoMusicInfo.musicVolume);
                    }
                }
                // Shared anchors, when set, replace the config's anchors; the two null tests check
                // the same field.
                if (!(EditConfigSharedState.anchors == null || (anchors = EditConfigSharedState.anchors) == null)) {
                    build.setAnchors(anchors);
                }
                // The page name is taken from the config's final anchors and is null when the
                // switch is off or there is no type-95 anchor.
                build.setLiveShootPage(EditConfigSharedState.resolveLivePageName(build.getAnchors()));
                PublishManagerService.getInstance().onOpenEditPage();
                // The highlight itself goes along with the config so the creation flow can use its
                // data.
                HighlightCreationLauncher.launch(this.context, build, liveBusinessGiftHighlight);
            }
        }
        TraceLogger.endSection("LiveHostCreativeTool@890f.openShortVideoEditPage$2L");
        return null;
    }
}
