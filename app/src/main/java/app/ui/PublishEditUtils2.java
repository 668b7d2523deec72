package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Pair;

/**
 * The publish edit model's flags that the edit pages ask before they offer a tool: the text
 * engine, the music shoot modes, the template flows and the time portal. The build's edit model
 * carries none of these modes, so each answers off (false, no template); the counts come from the
 * model's own videos and photos.
 */
public final class PublishEditUtils2 {
    private PublishEditUtils2() {
    }

    public static boolean useTextNewEngine(Object model) {
        return false;
    }

    public static boolean isTimePortalActiveForModel(Object model) {
        return false;
    }

    public static boolean isTimePortalActive(Object model) {
        return false;
    }

    public static boolean isBanMusicShoot(Object model) {
        return false;
    }

    public static boolean isMusicReplaceShoot(Object model) {
        return false;
    }

    public static boolean isMusicEditShoot(Object model) {
        return false;
    }

    public static boolean hasEditorProScheme(Object model) {
        return false;
    }

    public static boolean hasExtendMusic(Object model) {
        return false;
    }

    public static boolean hasCameraLayoutVideo(Object model) {
        return false;
    }

    public static boolean hasCameraLayout(Object model) {
        return false;
    }

    public static String getTemplateType(Object model, String defaultType, boolean fromPublish) {
        return defaultType;
    }

    public static String getTemplateId(Object model, boolean fromPublish) {
        return null;
    }

    public static boolean isTemplateFlowDirect(Object model) {
        return false;
    }

    public static boolean isTemplateFlowCombined(Object model) {
        return false;
    }

    public static boolean isTemplateLikeFlow(Object model) {
        return false;
    }

    public static boolean isEligibleTemplateFlow(Object model) {
        return false;
    }

    public static boolean resolveTemplateMode(Object model) {
        return false;
    }

    public static boolean isSkipEditInit(Object model) {
        return false;
    }

    public static boolean isReadOnly(Object model) {
        return false;
    }

    public static boolean isMusicDurationMismatch(Object model) {
        return false;
    }

    public static boolean isFromAutoCut(Object model) {
        return false;
    }

    public static boolean isExitGuideBlocked(Object model) {
        return false;
    }

    public static boolean isEditFlowEligible(Object model) {
        return false;
    }

    public static boolean isDirectShootEligible(Object model) {
        return false;
    }

    public static boolean isSupported(Object model, Object handlerKey) {
        return false;
    }

    public static boolean isPreviewLongerThan(Object model, Number limit) {
        return false;
    }

    /** The model's videos and photos, in that order. */
    public static Pair<Integer, Integer> getOriginCounts(Object model) {
        if (!(model instanceof VideoPublishEditModel)) {
            return new Pair<>(0, 0);
        }
        VideoPublishEditModel editModel = (VideoPublishEditModel) model;
        return new Pair<>(editModel.getVideoCount(), editModel.getPhotoCount());
    }
}
