/*
 * Static helpers for mix editing. They decide whether an extraction request targets a video, build
 * a JSON summary of a resource node, detect music assets, compare floats with a tolerance, build a
 * scene value string, and turn a material model into an item model. The methods keep no state of
 * their own and work only from their arguments and the static checks they call.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.creative.model.ailive.MixEditingMaterialModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.AssetConsumerType;
import com.ss.android.vesdk.VEUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

public final class MixEditingUtils {

    /**
     * Whether the request points at a video, judged by its cached result, its tag or path, or its length.
     */
    public static final boolean isVideoTarget(ExtractionRequest request) {
        // A cached answer takes precedence over every other check.
        Boolean cache = request.cachedResult;
        if (cache != null) {
            return cache;
        }

        String source = null;
        // The tag is preferred over the path, and only the chosen string is inspected.
        if (UriUtils6.isValid(request.tag)) {
            source = request.tag;
        } else if (UriUtils6.isValid(request.path)) {
            source = request.path;
        }
        if (StringParser.isNotEmpty(source)) {
            if (a0.LJJIIJZLJL(source, "video", false)) {
                return true;
            } else if (a0.LJJIIJZLJL(source, "image", false)) {
                return false;
            }
        }

        // If neither string decides, a positive length means video, and zero or a negative length
        // means not video.
        return request.length > 0;
    }

    public static final JsonObject buildResourceInfo(NLEResourceNode nLEResourceNode) {
        JsonObject json = new JsonObject();

        // If either stored dimension is zero or negative, width and height come from VEUtils file
        // info for the node's LIZJ() value, falling back to the stored values when no info is
        // returned.
        if (nLEResourceNode.LJI() <= 0 || nLEResourceNode.LIZIZ() <= 0) {
            VEUtils.VEVideoFileInfo videoFileInfo = VEUtils.getVideoFileInfo(nLEResourceNode.LIZJ());
            // The number type depends on the branch: an Integer from file info, a Long from the
            // node.
            json.LJJIFFI(videoFileInfo != null ? (Number) Integer.valueOf(videoFileInfo.width) : Long.valueOf(nLEResourceNode.LJI()), "width");
            json.LJJIFFI(videoFileInfo != null ? (Number) Integer.valueOf(videoFileInfo.height) : Long.valueOf(nLEResourceNode.LIZIZ()), "height");
        } else {
            json.LJJIFFI(Long.valueOf(nLEResourceNode.LJI()), "width");
            json.LJJIFFI(Long.valueOf(nLEResourceNode.LIZIZ()), "height");
        }

        json.LJJIFFI(nLEResourceNode.getDuration(), "duration");
        // isVideo compares LJFF() with AudioResourceType.VIDEO, and hasAudio is written as false
        // in every case.
        json.LJJI(nLEResourceNode.LJFF() == AudioResourceType.VIDEO, "isVideo");
        json.LJJI(Boolean.FALSE, "hasAudio");
        return json;
    }

    /**
     * Whether the asset is for sound
     */
    public static final boolean isMusicAsset(MixAsset mixAsset) {
        // SOUND_SYNC assets count as music when they have an asset id, and EDIT_EFFECT assets when
        // their business extra has a music id; every other consumer type returns false.
        int consumerType = mixAsset.originalAsset.getAsset_consumer_type();
        if (consumerType == AssetConsumerType.SOUND_SYNC.getValue()) {
            return StringParser.isNotEmpty(mixAsset.originalAsset.getAsset_id());
        } else if (consumerType == AssetConsumerType.EDIT_EFFECT.getValue()) {
            return StringParser.isNotEmpty(mixAsset.originalAsset.getBusiness_extra().getMusic_id());
        }
        return false;
    }

    public static final boolean isFloatDifferent(float f, float f2) {
        // Tolerance is 0.001: 1.0 and 1.0005 count as equal, while 1.0 and 1.002 count as
        // different.
        return Math.abs(f - f2) > 0.001f;
    }

    public static final String buildSceneValue(VideoPublishEditModel videoPublishEditModel) {
        List arrayList = new ArrayList();
        // Scenes are added in a fixed order, AI_ALIVE before EDITING_ASSETS, and joined with
        // commas; if neither check passes, EDITING_ASSETS is returned alone.
        if (AiLiveEntryChecks.canEnterAiLiveTemplate(videoPublishEditModel)) {
            arrayList.add(EditingScene.AI_ALIVE.getValue());
        }
        if (MixEditingConditions.hasAnyMixMaterialPath()) {
            arrayList.add(EditingScene.EDITING_ASSETS.getValue());
        }
        if (!arrayList.isEmpty()) {
            return ListUtils17.joinToString(arrayList, ",", null, null, null, 62);
        } else {
            return EditingScene.EDITING_ASSETS.getValue();
        }
    }

    public static final MixEditingMaterialItem toItemModel(MixEditingMaterialModel mixEditingMaterialModel) {
        // Copies type, name, icon, origin asset, recommendation and selection fields from the
        // model, and leaves the item's two other slots null.
        return new MixEditingMaterialItem(
                mixEditingMaterialModel.type,
                mixEditingMaterialModel.name,
                mixEditingMaterialModel.icon,
                mixEditingMaterialModel.originAsset,
                null,
                mixEditingMaterialModel.fromRecommend,
                mixEditingMaterialModel.itemClickFrom,
                mixEditingMaterialModel.selectMethod,
                mixEditingMaterialModel.manualSelectSubType,
                mixEditingMaterialModel.insertedMobAsMixMaterial,
                null,
                1040
        );
    }
}
