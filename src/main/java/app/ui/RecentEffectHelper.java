/*
 * Reports used effect IDs to the recent-effect list of the external effect service.
 * saveDraftRecentEffects picks the IDs from a saved draft, checks an API version and a setting,
 * joins the IDs with commas and calls reportRecentEffects. reportRecentEffects and
 * reportRecentEffect turn the ID string back into a list and pass it on together with the shared
 * effectSource.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.text.a0;

/**
 * 最近使用的特效记录管理工具。
 * 负责将使用的特效 ID 上报到最近使用列表。
 *
 * 核心流程：
 * 1. saveDraftRecentEffects() - 根据草稿数据记录最近使用的特效
 * 2. reportRecentEffects() - 调用 EffectService 更新最近使用列表
 */
public final class RecentEffectHelper {

    public static final RecentEffectHelper INSTANCE = new RecentEffectHelper();

    /**
     * Source label sent with every update; it is a mutable static field that starts as "default".
     */
    public static String effectSource = "default";

    public static final Keva blockStickerList = KevaImpl.getRepo("block_sticker_list", 1);

    /**
     * 根据草稿数据上报最近使用的特效。
     */
    public static void saveDraftRecentEffects(
            CreativeModel creativeModel) {
        List<String> effectIds;
        ArrayList<String> resourceIds = creativeModel.recordData.resourceId;
        // A null resource list counts as zero resources, so it takes the video branch.
        int resourceCount = resourceIds != null ? resourceIds.size() : 0;

        // Exactly one resource selects the single applyEffectId; zero or several resources use
        // effectData.resourceId.
        if (resourceCount == 1) {
            // 图片文件，使用 applyEffectId
            EffectLogger4.INSTANCE.log(
                    "DraftMobHelper",
                    "report save draft result, image file"
            );
            effectIds = ListUtils16.asList(creativeModel.recordData.applyEffectId);
        } else {
            // 视频文件，使用 effectData.resourceId
            EffectLogger4.INSTANCE.log(
                    "DraftMobHelper",
                    "report save draft result, video file"
            );
            effectIds = creativeModel.effectData.resourceId;
        }

        // The IDs are chosen before these checks, but nothing is reported unless the version is 3
        // and the setting is on; the setting defaults to true.
        int version = ApiVersionProvider.getVersion();
        if (version != 3) {
            return;
        }

        boolean isLocalDraft = SettingsManager2.getPrimaryProvider()
                .getBoolean(31744, "recent_use_effect_local_draft", true, false);
        if (!isLocalDraft) {
            return;
        }

        if (effectIds != null) {
            // A null or empty list means nothing is reported.
            List<String> copiedList = ListUtils17.copyList(effectIds);
            if (copiedList != null && !copiedList.isEmpty()) {
                if (copiedList != null) {
                    // The IDs are joined with ","; for example, ["101","202"] becomes "101,202".
                    String useType = ListUtils17.joinToString(
                            copiedList, ",", null, null, null, 62);
                    EffectLogger4.INSTANCE.log(
                            "RecentUpdateHelper",
                            StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder()
                                            .append("save media to local gallery, report effectId: ")
                                            .append(useType)
                            )
                    );
                    // Draft saves always report with the use type "post_video".
                    INSTANCE.reportRecentEffects(useType, "post_video");
                }
            }
        }
    }

    /**
     * 调用 EffectService 更新最近使用的特效列表。
     */
    public static void reportRecentEffects(
            String effectIds,
            String useType) {
        // A null or empty string sends nothing.
        if (effectIds != null && effectIds.length() != 0) {
            // The comma-joined string and a ',' delimiter go to a0.LJJL, and the list it returns
            // becomes the ID list sent to the service.
            List splitIds = a0.LJJL(
                    effectIds,
                    new char[]{','},
                    false,
                    0,
                    6
            );
            // Sends effectSource, the ID list and a map that holds only use_type.
            ServiceManager.get()
                    .getService(IExternalService.class)
                    .abilityService()
                    .effectService()
                    .updateRecentEffect(
                            effectSource,
                            splitIds,
                            MapUtils.mapOf(
                                    new Pair<>("use_type", useType)
                            )
                    );
        }
    }

    /**
     * 根据 Effect 对象上报最近使用特效。
     */
    public static void reportRecentEffect(
            Effect effect,
            String useType) {
        // A null effect or a null ID sends nothing; otherwise the single ID is forwarded as the
        // string.
        if (effect != null) {
            String effectId = effect.getEffectId();
            if (effectId != null) {
                reportRecentEffects(effectId, useType);
            }
        }
    }
}
