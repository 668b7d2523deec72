/*
 * Decides whether a VideoPublishEditModel holds AI-generated content and returns the answer, boxed
 * as a Boolean, through Function1.invoke. It first scans the effect extras of the final video
 * list, then the offline and metadata flags on the creative model. For some shoot models, or for
 * stories with a canvas, it also checks the record effect's extra, and a match there marks the
 * model as edited. An extra counts when it is a non-empty JSON object whose is_aigc_content is
 * true.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.NowsShootModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.SimpleEffect;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class AigcContentChecker extends LambdaBase implements Function1 {

    public AigcContentChecker() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a VideoPublishEditModel fails this cast, and the
        // ClassCastException is caught below and rethrown unchanged.
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) obj;
        try {
            ArrayList<TimeSpeedModelExtension> finalVideoList = videoPublishEditModel.getFinalVideoList();
            if (finalVideoList != null) {
                for (TimeSpeedModelExtension timeSpeedModelExtension : finalVideoList) {
                    SimpleEffect effectInfo = timeSpeedModelExtension.getEffectInfo();
                    if (effectInfo != null) {
                        String extra = effectInfo.getExtra();
                        if (extra != null) {
                            AigcLog.log(StringBuilderCache.release(StringBuilderCache.acquire()
                                    .append("AIGCManager -> recordEffectHasAIGC -> extra = ").append(extra)));
                            // An empty extra is skipped before parsing; text that is not a JSON
                            // object makes JSONObject throw, which ends the check through the
                            // catch instead of returning false, and a missing key gives false from
                            // optBoolean.
                            if (extra.length() > 0 && new JSONObject(extra).optBoolean("is_aigc_content")) {
                                return true;
                            }
                        }
                    }
                }
            }

            CreativeModel creativeModel = videoPublishEditModel.creativeModel;
            // Either flag alone makes the result true, before any shoot model or record effect is
            // looked at.
            if (creativeModel.aigcOfflineModel.isOfflineAIGCEffectGenerated || creativeModel.aigcMetadataModel.isAigcEffect) {
                return true;
            }
            // Entered only when a shoot model exists or the story has a canvas; without either the
            // result is false.
            if (creativeModel.nowsShootModel != null || ContentInfoUtils.isStoryWithCanvas(videoPublishEditModel)) {
                NowsShootModel nowsShootModel = videoPublishEditModel.creativeModel.nowsShootModel;
                // Only shoot types 0 and 3 reach the record effect check, unless the story has a
                // canvas.
                boolean matchesShootType = nowsShootModel != null && (nowsShootModel.type == 0 || nowsShootModel.type == 3);
                if (matchesShootType || ContentInfoUtils.isStoryWithCanvas(videoPublishEditModel)) {
                    SimpleEffect effectInfo2 = videoPublishEditModel.creativeModel.recordEffectModel.effectInfo;
                    if (effectInfo2 != null) {
                        String extra2 = effectInfo2.getExtra();
                        if (extra2 != null) {
                            AigcLog.log(StringBuilderCache.release(StringBuilderCache.acquire()
                                    .append("AIGCManager -> effecInfo.extra = ").append(extra2)));
                            if (extra2.length() > 0 && new JSONObject(extra2).optBoolean("is_aigc_content")) {
                                // This is the only path that sets aigcEdited before returning
                                // true, so callers see the model changed as a side effect.
                                videoPublishEditModel.creativeModel.aigcExtraModel.aigcEdited = true;
                                return true;
                            }
                        }
                    }
                }
                ArrayList<TimeSpeedModelExtension> finalVideoList2 = videoPublishEditModel.getFinalVideoList();
                if (finalVideoList2 != null) {
                    for (TimeSpeedModelExtension timeSpeedModelExtension2 : finalVideoList2) {
                        SimpleEffect effectInfo3 = timeSpeedModelExtension2.getEffectInfo();
                        if (effectInfo3 != null) {
                            String extra3 = effectInfo3.getExtra();
                            if (extra3 != null && extra3.length() > 0
                                    && new JSONObject(extra3).optBoolean("is_aigc_content")) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } catch (Throwable e) {
            // rethrow never returns; the throw here only lets the method end without a return
            // value, and a JSONException or any other throwable reaches the caller as it is.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
