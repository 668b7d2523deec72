/*
 * Drives publishing from the on-this-day editor. Its dependencies are resolved from the DI
 * container through property delegates, each read with the matching entry of the static properties
 * array: two publish APIs, the template API, the edit model, the celebration type and the video
 * context. A story publish builds the publish intent from the edited model and starts the
 * publisher, resets the cover settings, and then asks the story API to publish. A normal publish
 * is launched as a background coroutine. setCover makes sure a cover exists, using an existing
 * file, an image segment or an extracted video frame, before it runs its callback.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.CelebrationData;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.NLEInfoModel;
import com.ss.android.ugc.aweme.creative.model.OnThisDayData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;
import com.ss.android.ugc.aweme.creative.model.music.MusicObject;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.vesdk.VEUtils;

import java.io.File;
import java.io.Serializable;

import X._06HH;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class OnThisDayPublishComponent extends BaseComponent2
        implements DiContainerOwner, ApiComponent {
    public final DiContainer diContainer;

    /**
     * Each delegate is read with the properties entry at the same position, so the array order (0
     * normal API through 5 video context) must stay in step with these fields.
     */
    public final PropertyDelegate normalPublishApi;
    public final PropertyDelegate storyPublishApi;
    public final PropertyDelegate templateApi;
    public final PropertyDelegate publishModel;
    public final PropertyDelegate celebrationType;
    public final PropertyDelegate shortVideoContext;

    /**
     * Filled once in the static block; index i pairs with one delegate, e.g. index 4 with
     * celebrationType.
     */
    public static final KProperty<Object>[] properties;
    public static final OnThisDayCompanion COMPANION;

    public static final int PAGE_LIMIT = 8;

    static {
        KProperty[] array = new KProperty[6];
        PropertyReference1Impl property = new PropertyReference1Impl(
                OnThisDayPublishComponent.class,
                "normalPublishApi",
                "getNormalPublishApi()Lcom/ss/android/ugc/gamora/editor/lightening/publish/LighteningQuickPostApiComponent;",
                0);
        ReflectionFactoryHolder.factory.getClass();
        array[0] = property;
        array[1] = new PropertyReference1Impl(
                OnThisDayPublishComponent.class,
                "storyPublishApi",
                "getStoryPublishApi()Lcom/ss/android/ugc/gamora/editor/lightening/publish/LighteningPublishApiComponent;",
                0);
        array[2] = new PropertyReference1Impl(
                OnThisDayPublishComponent.class,
                "templateApi",
                "getTemplateApi()Lcom/ss/android/ugc/gamora/editor/lightening/canvas/forward/onthisday/celebration/component/OnThisDayTemplateApi;",
                0);
        array[3] = new PropertyReference1Impl(
                OnThisDayPublishComponent.class,
                "publishModel",
                "getPublishModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;",
                0);
        array[4] = new PropertyReference1Impl(
                OnThisDayPublishComponent.class,
                "celebrationType",
                "getCelebrationType()I",
                0);
        array[5] = new PropertyReference1Impl(
                OnThisDayPublishComponent.class,
                "shortVideoContext",
                "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;",
                0);

        properties = array;
        COMPANION = new OnThisDayCompanion();
    }

    public OnThisDayPublishComponent(DiContainer container) {
        diContainer = container;
        // The injections run after diContainer is assigned, because each one reads
        // getDiContainer().
        normalPublishApi = DiProvider.inject(getDiContainer(), OnThisDayNormalPublishApi.class, null);
        storyPublishApi = DiProvider.inject(getDiContainer(), OnThisDayStoryPublishApi.class, null);
        // The template API is injected under the ApiComponentHolder type rather than an
        // on-this-day interface.
        templateApi = DiProvider.inject(getDiContainer(), ApiComponentHolder.class, null);
        publishModel = DiProvider.inject(getDiContainer(), VideoPublishEditModel.class, null);
        // The celebration type is an Integer looked up under the qualifier "celebration_type",
        // which keeps it apart from any other Integer in the container.
        celebrationType = DiProvider.inject(getDiContainer(), Integer.class, "celebration_type");
        shortVideoContext = DiProvider.inject(getDiContainer(), ShortVideoContext.class, null);
    }

    private OnThisDayStoryPublishApi getStoryPublishApi2() {
        return (OnThisDayStoryPublishApi) storyPublishApi.getValue(this, properties[1]);
    }

    private ApiComponentHolder getTemplateApi2() {
        return (ApiComponentHolder) templateApi.getValue(this, properties[2]);
    }

    public static Bundle extractBundle(Intent intent) {
        try {
            // Any exception while reading the extras gives null, and that null is passed on to the
            // publisher unchanged.
            return intent.getExtras();
        } catch (Exception e) {
            return null;
        }
    }

    private ShortVideoContext getShortVideoContext() {
        return (ShortVideoContext) shortVideoContext.getValue(this, properties[5]);
    }

    private int getCelebrationType3() {
        // Unboxed through Number, so an injected value must be present for this call to succeed.
        return ((Number) celebrationType.getValue(this, properties[4])).intValue();
    }

    @Override
    public void publishStory() {
        // Order matters: the intent is built and the publisher started first, then the cover
        // settings are reset, and only then is the story API asked to publish, with no completion
        // callback.
        ToolsLog.info(LogTag4.TAG, "CelePublish, publishStory");
        publishFromOnThisDay(true);
        prepareCover();
        getStoryPublishApi2().publishStory(null);
    }

    public OnThisDayNormalPublishApi getNormalPublishApi2() {
        return (OnThisDayNormalPublishApi) normalPublishApi.getValue(this, properties[0]);
    }

    @Override
    public void publishNormal() {
        ToolsLog.info(LogTag4.TAG, "CelePublish, publishNormal");
        // The normal publish work runs in a coroutine on the background dispatcher, so this method
        // returns before publishing finishes.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.background), null, null,
                new PublishNormalCoroutine(this, null), 3);
    }

    public VideoPublishEditModel getPublishModel2() {
        return (VideoPublishEditModel) publishModel.getValue(this, properties[3]);
    }

    public final void setCover(Function0<Unit> onComplete) {
        // Fast path: when the resolved cover file already exists, nothing is generated and the
        // callback runs at once.
        if (FileUtils4.exists(CoverSaver.resolveCoverPath(
                getPublishModel2(), CoverSaver.INSTANCE, getPublishModel2().getVideoCoverPath()))) {
            ToolsLog.info(LogTag4.TAG, "CelePublish, setCover: cover exist");
            onComplete.invoke();
            return;
        }
        // Only the first video segment is used; with no segments the callback runs and no cover is
        // made.
        EditVideoSegment segment = ListUtils17.firstOrNull(getTemplateApi2().getVideoSegments());
        if (segment == null) {
            ToolsLog.info(LogTag4.TAG, "CelePublish, setCover: segment is null");
            onComplete.invoke();
            return;
        }
        // An image segment becomes the cover directly, either saved through CoverSaver or copied
        // to the cover path, depending on the feature gate.
        if (segment.isImage()) {
            ToolsLog.info(LogTag4.TAG, "CelePublish, setCover: segment is image");
            if (FeatureGate.isEnabled()) {
                CoverSaver.saveImageCover(
                        getPublishModel2(),
                        segment.getVideoPath(),
                        getPublishModel2().getVideoCoverPath());
            } else {
                FileUtils4.copy(segment.getVideoPath(), getPublishModel2().getVideoCoverPath());
            }
            onComplete.invoke();
            return;
        }
        // One side of the extracted frame is fixed; 0 keeps the aspect ratio for the other.
        int videoWidth;
        int videoHeight;
        // For example, a 720×1280 segment gives width 236 and height 0, while a landscape or
        // square one, such as 1080×1080, gives width 0 and height 236.
        if (segment.getVideoFileInfo().getWidth() < segment.getVideoFileInfo().getHeight()) {
            videoWidth = 236;
            videoHeight = 0;
        } else {
            videoWidth = 0;
            videoHeight = 236;
        }
        EditPreviewInfo editPreviewInfo = getPublishModel2().getEditPreviewInfo();
        if (editPreviewInfo != null) {
            // The helper is called with false and 0L; the second value of the pair it returns is
            // the single frame index requested below.
            _06HH segmentRange = EditPreviewHelper.findSegmentAtTime(editPreviewInfo, false, 0L);
            if (segmentRange != null) {
                long frameIndex = ((Number) segmentRange.getSecond()).longValue();
                // Asynchronous path: CoverFrameCallback2 saves the frame and then runs onComplete.
                VEUtils.getVideoFrames(
                        segment.getVideoPath(),
                        new int[] { (int) frameIndex },
                        videoWidth,
                        videoHeight,
                        false,
                        new CoverFrameCallback2(this, onComplete));
                // Returning here keeps onComplete from being run a second time below.
                return;
            }
        }
        // Reached when there is no preview info or no matching range; the callback runs without a
        // cover being made.
        ToolsLog.info(LogTag4.TAG, "CelePublish, setCover: config is null");
        onComplete.invoke();
    }

    // Builds the publish intent from the edited model and hands it to the publisher.
    public final void publishFromOnThisDay(boolean isStory) {
        OnThisDayData onThisDayData =
                getPublishModel2().creativeModel.onThisDayData;

        // The flag for the flow used is set on the model's on-this-day data before the creative
        // model is put into the intent below.
        if (isStory) {
            onThisDayData.setPublishStoryFromOnThisDayPage(true);
        } else {
            onThisDayData.setPublishNormalFromOnThisDayPage(true);
        }

        ShortVideoContext shortVideoContext = getShortVideoContext();
        VideoPublishEditModel model = getPublishModel2();
        int celebrationType = getCelebrationType3();
        ApiComponentHolder templateApi = getTemplateApi2();
        MusicObject music = templateApi.getMusic();
        // Template music replaces the model's music only when the template supplies one.
        if (music != null) {
            model.creativeModel.musicBuzModel.music = music;
        }
        PublishEditIntentHelper.applyTemplate(model, templateApi);
        Intent intent = new Intent();
        CreativeModel creativeModel = model.creativeModel;
        // A null creative model is replaced by a default one, so the intent carries a model either
        // way.
        CreativeModelIntents.putCreativeModel(intent,
                creativeModel == null ? CreativeModelIntents.createDefault() : creativeModel);
        // The fields that follow are written on the creative model read back from the intent.
        CreativeModel intentModel = CreativeModelIntents.getCreativeModel(intent);
        NLEInfoModel nleInfoModel = intentModel.nleInfoModel;
        NLEModel nleModel = model.getNleModel();
        String defaultShootWay = null;
        String nleData;
        // The NLE data comes from serializing the model's NLE model; when there is none, or
        // serializing gives null, it falls back to the celebration data's NLE string, and
        // otherwise to null.
        if (nleModel == null || (nleData = NleModelSerializer.serialize(nleModel)) == null) {
            CelebrationData celebrationData = model.creativeModel.celebrationData;
            if (celebrationData != null) {
                nleData = celebrationData.getNleData();
            } else {
                nleData = null;
            }
        }
        nleInfoModel.nleData = nleData;
        intentModel.editModel.editPreviewInfo = model.getPreviewInfo();
        intentModel.onThisDayData.setCelebrationType(celebrationType);
        // Every publish from here gets this fixed left way and has fast import turned on.
        intentModel.onThisDayData.setLeftWay("on_this_day_slider_post");
        intentModel.importModel.isFastImport = true;
        // The on-this-day data is read back from the intent, so the extra holds the celebration
        // type and left way just set.
        intent.putExtra("on_this_day_day", (Serializable) CreativeModelIntents.getCreativeModel(intent).onThisDayData);
        // A workspace is created from the creative info when missing, so that the output path
        // below can be taken from it.
        if (model.getWorkspace() == null) {
            model.setWorkspace(WorkspaceFactory.create(model.getCreativeInfo()));
        }
        Workspace workspace = model.getWorkspace();
        File file;
        String path;
        if (workspace != null && (file = workspace.getOutputFile()) != null) {
            path = file.getPath();
        } else {
            path = null;
        }
        // The output file is the workspace's output path, or null when there is no workspace or
        // output file.
        model.setOutputFile(path);
        intent.putExtra("workspace", model.getWorkspace());
        // defaultShootWay is null, so without a video context the shoot-way extra is null.
        intent.putExtra("shoot_way", shortVideoContext != null ? shortVideoContext.shootWay : defaultShootWay);
        CreativeInfoIntents.putCreativeInfo(intent, model.getCreativeInfo());
        PublishEditIntentHelper.fillPublishIntent(intent, shortVideoContext, model, templateApi);
        new PublishStarter("forward");
        // Publishing starts from the intent's extras bundle together with the current edit model.
        PublishStarter.start(extractBundle(intent), getPublishModel2());
    }

    public final void prepareCover() {
        // Generates a new cover path, clears any cover image path kept in the multi-edit record
        // data, and sets the cover start time to 0.5.
        getPublishModel2().generateVideoCoverPath();
        MultiEditVideoStatusRecordData recordData = getPublishModel2().getMultiEditVideoRecordData();
        if (recordData != null) {
            recordData.coverImagePath = null;
        }
        getPublishModel2().setVideoCoverStartTm(0.5f);
    }

    @Override
    public ComponentMarker getApiComponent() {
        // Returns this component itself; toApiComponent also returns this, so its result is not
        // needed.
        toApiComponent();
        return this;
    }

    @Override
    public DiContainer getDiContainer() {
        return diContainer;
    }

    public ApiComponent toApiComponent() {
        return this;
    }
}
