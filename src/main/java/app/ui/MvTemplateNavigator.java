/*
 * Builds the launch Bundle for the media chooser and starts it, either as a plain chooser or
 * configured from a cutsame template. The template path parses the template summary into slots,
 * groups and merges them, turns slot durations into milliseconds, picks a clip count under feature
 * rules, copies template features into the context's pugcTemplateData, chooses the music source,
 * then starts the chooser by entry type and routes album parameters. Both paths change the passed
 * ShortVideoContext's creative model before putting it into the bundle, so the bundle is written
 * after those changes.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.PUgcTemplateData;
import com.ss.android.ugc.aweme.creative.model.TemplateCompareData;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.model.SummaryData;
import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlot;
import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlotKt;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class MvTemplateNavigator {

    public static final int DEFAULT_VALUE = 0;

    /**
     * 打开素材选择页（MvChoosePhotoActivity）。
     *
     * @param host      发起跳转的 Activity；sceneHost 为 null 时用于 finishing 检查
     * @param context   ShortVideoContext
     * @param sceneHost 非 null 时用于检查 Scene 是否正在结束
     */
    public static void openMediaChooser(
            Activity host,
            ShortVideoContext context,
            SceneHost6 sceneHost) {
        // Scene 或 Activity 正在结束时直接返回
        if (sceneHost != null && ContextUtils2.isSceneFinishing(sceneHost)) return;
        // With no scene host, host must be non-null or isFinishing throws NullPointerException.
        if (sceneHost == null && host.isFinishing()) return;

        // Fixed chooser settings: at least one photo or video, at most the shared max count for
        // each, multi-video on, and choose scene 38.
        Bundle mediaBundle = new Bundle();
        mediaBundle.putInt("key_support_flag", 6);
        mediaBundle.putBoolean("Key_enable_multi_video", true);
        mediaBundle.putLong("Key_min_duration", MinDurationConfig.getMinDuration());
        mediaBundle.putInt("key_photo_select_min_count", 1);
        mediaBundle.putInt("key_photo_select_max_count", ChooseSceneHelper.getMaxSelectCount());
        mediaBundle.putInt("key_video_select_min_count", 1);
        mediaBundle.putInt("key_video_select_max_count", ChooseSceneHelper.getMaxSelectCount());
        mediaBundle.putInt("key_choose_scene", 38);
        mediaBundle.putLong("invoke_uploadpage_time", System.currentTimeMillis());

        // A null context skips the template setup but is still put into the bundle below.
        if (context != null) {
            // The flag is raised before the compare-data check, so it is set even when the paths
            // are empty.
            if (context.creativeModel != null && context.creativeModel.pugcTemplateData != null) {
                context.creativeModel.pugcTemplateData.isFromCreateTemplate = true;
            }
            final CreativeModel model = context.creativeModel;
            PUgcTemplateData data;
            // Compare data is replaced only when productPath, successFlag and failFlag are all
            // non-empty; otherwise any existing templateCompareData stays.
            if (model != null && (data = model.pugcTemplateData) != null) {
                if (!TextUtils.isEmpty(model.productPath)
                        && !TextUtils.isEmpty(context.creativeModel.successFlag)
                        && !TextUtils.isEmpty(context.creativeModel.failFlag)) {
                    String productPath = context.creativeModel.productPath;
                    String successFlag = context.creativeModel.successFlag;
                    String failFlag = context.creativeModel.failFlag;
                    data.templateCompareData = new TemplateCompareData(
                            productPath != null ? productPath : "",
                            successFlag != null ? successFlag : "",
                            failFlag != null ? failFlag : "");
                }
            }
        }

        ViewUtils5.putParcelableToBundle(mediaBundle, "key_short_video_context", context);
        // 引用页面 ID，值未使用
        String pageId = MvChoosePhotoActivity._pnsPageId;
        MvChoosePhotoLauncher.launchFromActivity(host, mediaBundle, 1, null);
    }

    /**
     * 按 UGC 同款模板打开素材选择页。
     *
     * @param host            发起跳转的 Activity
     * @param context         短视频上下文
     * @param dataItem        模板数据
     * @param newStyleEntry   为 true 时改用 ChoosePhotoStarter 启动
     * @param chooseEntryType 入口类型（H5/TAB）
     */
    public static final void openCutsameTemplate(
            Activity host,
            ShortVideoContext context,
            CutsameDataItem dataItem,
            boolean newStyleEntry,
            MvChooseEntryType chooseEntryType) {
        // Returns silently when any required input is missing, before the context or bundle is
        // touched.
        if (host == null || dataItem == null || context == null
                || context.creativeModel == null || context.creativeModel.pugcTemplateData == null) return;

        Bundle mediaBundle = new Bundle();
        // Uses choose scene 40 where openMediaChooser uses 38.
        mediaBundle.putInt("key_choose_scene", 40);
        ViewUtils5.putStringToBundle("key_ugc_template_id", dataItem.templateId, mediaBundle);
        ViewUtils5.putStringToBundle("key_ugc_template_url", dataItem.templateUrl, mediaBundle);
        // The title goes under this key only when non-empty, while key_ugc_template_name below
        // stores it unconditionally.
        if (StringParser.isNotEmpty(dataItem.title)) {
            ViewUtils5.putStringToBundle("key_ugc_template_title", dataItem.title, mediaBundle);
        }
        ViewUtils5.putStringToBundle("key_ugc_template_md5", dataItem.md5, mediaBundle);

        // The parsed summary is used without a null check, so parseSummary must always return an
        // object.
        SummaryData summaryData = NleSummaryHelper.parseSummary(dataItem.extra);

        // Templates without slots are logged and abandoned; pugcTemplateData is left untouched and
        // nothing is launched.
        if (summaryData.slots == null || summaryData.slots.isEmpty()) {
            ToolsLog.error("startTemplateAnchor", " templateid" + dataItem.templateId + "slot number is 0");
            return;
        }

        // audioSlot may be null; the music branch below checks it, but the bundle receives it as
        // is.
        TemplateSlot musicItem = summaryData.audioSlot;
        // Frozen slots are grouped first, and when grouping took place its list replaces the raw
        // slots as input to the same-asset merge.
        Pair<Boolean, List<TemplateSlot>> groupingResult = TemplateSlotGrouper.groupFrozenSlots(summaryData.slots);
        boolean isAlreadyGrouped = groupingResult.getFirst();
        List<TemplateSlot> groupedSlots = groupingResult.getSecond();
        List<TemplateSlot> slotsForChecking = isAlreadyGrouped ? groupedSlots : summaryData.slots;
        // The merge returns a flag that feeds the clip-count rules and a list that supplies the
        // durations and the slot list stored in the bundle.
        Pair<Boolean, List<TemplateSlot>> mergedResult =
                SlotGroupMerger.mergeSameAssetGroupsWithFlag(slotsForChecking, true);
        boolean isSameAssetGroupMerged = mergedResult.getFirst();
        List<TemplateSlot> mergedSlots = mergedResult.getSecond();
        // 各槽位时长换算为毫秒
        ArrayList<Integer> slotDurations = new ArrayList<>(IterableSizes.sizeOrDefault(mergedSlots, 10));
        Iterator<TemplateSlot> iterator = mergedSlots.iterator();
        while (iterator.hasNext()) {
            slotDurations.add((int) (1000 * iterator.next().getDuration()));
        }
        ArrayList<Integer> templateDurations = ListConverter.convert(slotDurations);
        // The count is the number of merged durations, or the raw slot count if the converted list
        // is null; for example five raw slots merged into three give 3.
        int originalMaxClipCount = templateDurations == null
                ? summaryData.slots.size() : templateDurations.size();
        boolean isUsingReverse = TemplateSlotKt.isUsingReverse(summaryData.slots);

        boolean containsMagic = summaryData.usingMagic;
        boolean containsMatting = summaryData.usingMatting;

        int maxClipCount;
        // Rules in order: I2V-frame templates allow at most 2 clips; grouped or reversed templates
        // keep the full count; merged templates are capped by the global max only when they use no
        // magic and the magic feature is on; all others are capped unless they use magic. Example:
        // 6 clips with a max of 4 give 4 in the last branch, or 6 when magic is used.
        if (summaryData.featureCodes.contains(FeatureCode.UGC_I2V_FRAME.getValue())) {
            maxClipCount = Math.min(originalMaxClipCount, 2);
        } else if (isAlreadyGrouped || isUsingReverse) {
            maxClipCount = originalMaxClipCount;
        } else if (isSameAssetGroupMerged) {
            if (!containsMagic && MagicFeatureChecker.isMagicFeatureEnabled()) {
                maxClipCount = Math.min(originalMaxClipCount, MvMaxCountProvider.getMaxCount());
            } else {
                maxClipCount = originalMaxClipCount;
            }
        } else {
            maxClipCount = containsMagic
                    ? originalMaxClipCount
                    : Math.min(MvMaxCountProvider.getMaxCount(), originalMaxClipCount);
        }

        // hasMatting is only ever raised, so an earlier true survives; hasMagic ends equal to
        // containsMagic after the later assignment, and isUsingServerMaigc is set only for magic
        // templates that use server magic.
        if (containsMatting) {
            context.creativeModel.pugcTemplateData.hasMatting = true;
        }
        if (containsMagic) {
            context.creativeModel.pugcTemplateData.hasMagic = true;
            if (summaryData.isUsingServerMagic) {
                context.creativeModel.pugcTemplateData.isUsingServerMaigc = true;
            }
        }
        context.creativeModel.pugcTemplateData.templateComplexityScore = dataItem.templateComplexityScore;
        context.creativeModel.pugcTemplateData.aiTemplateFuncList = dataItem.aiTemplateFuncList;
        context.creativeModel.pugcTemplateData.hasMagic = containsMagic;
        // If copying the feature lists throws, the assignments above stay applied and the launch
        // continues.
        try {
            context.creativeModel.pugcTemplateData.featureList = summaryData.featuresList;
            context.creativeModel.pugcTemplateData.featureCodes = summaryData.featureCodes;
        } catch (Throwable th) {
            // 忽略异常
        }
        context.creativeModel.pugcTemplateData.assetFrom = dataItem.assetFrom;

        // The chosen clip count is written to both the photo and the video minimum-count keys.
        mediaBundle.putInt("key_photo_select_min_count", maxClipCount);
        mediaBundle.putInt("key_video_select_min_count", maxClipCount);
        // Durations are derived from the merged slots, so both stored lists describe the same
        // slots.
        ViewUtils5.putArrayListToBundle(mediaBundle, "clip_arg_data_process_items", templateDurations);
        ViewUtils5.putSerializableListToBundle(mediaBundle, "clip_arg_data_process_origin_items",
                ListConverter.convert(mergedSlots));
        ViewUtils5.putParcelableToBundle(mediaBundle, "clip_arg_data_process_music_item", musicItem);

        List<String> fusionMusicIds = summaryData.fusionMusicIds;
        // Fusion music ids take priority; only an absent or empty list lets the template's own
        // music ids set the music.
        boolean allowFallbackMusic = fusionMusicIds == null || fusionMusicIds.isEmpty();
        if (!allowFallbackMusic) {
            ViewUtils5.putStringListToBundle(mediaBundle, "key_pugc_fusion_music_ids",
                    ListConverter.convert(summaryData.fusionMusicIds));
        } else {
            ArrayList<String> newMusicIds = dataItem.musicIds;
            // The window is set only when an audio slot exists and the joined id is non-empty, and
            // it requires context.cameraComponentModel to be non-null. Example: a clip from 2.5 to
            // 17.25 gives start 2500 and end 17250 milliseconds.
            String mvId = newMusicIds != null ? ListUtils17.joinToString(newMusicIds) : null;
            if (musicItem != null && StringParser.isNotEmpty(mvId)) {
                double preStart = musicItem.getClipStart();
                double preEnd = musicItem.getClipEnd();
                int startMillis = (int) (preStart * 1000.0d);
                int endMillis = (int) (preEnd * 1000.0d);
                context.cameraComponentModel.mMusicStart = startMillis;
                context.cameraComponentModel.musicEndTime = endMillis;
                ViewUtils5.putStringToBundle("key_pugc_music_id", mvId, mediaBundle);
            }
        }

        ViewUtils5.putStringToBundle("key_ugc_template_name", dataItem.title, mediaBundle);
        ViewUtils5.putStringToBundle("key_ugc_anchor_name", dataItem.anchorName, mediaBundle);
        ViewUtils5.putStringToBundle("key_ugc_template_tag", dataItem.templateTag, mediaBundle);
        ViewUtils5.putParcelableToBundle(mediaBundle, "key_short_video_context", context);
        mediaBundle.putInt("template_type", dataItem.templateType);

        // TAB entries also carry the template id under mv_id.
        if (chooseEntryType == MvChooseEntryType.TAB) {
            ViewUtils5.putStringToBundle("mv_id", dataItem.templateId, mediaBundle);
        }

        // H5 entries start the activity from an Intent that carries the bundle and a choose
        // request code of 1, reporting the open to the router monitor first; other entries use
        // ChoosePhotoStarter when newStyleEntry is set, and MvChoosePhotoLauncher otherwise.
        if (chooseEntryType == MvChooseEntryType.H5) {
            Intent intent = new Intent(host, MvChoosePhotoActivity.class);
            intent.putExtras(mediaBundle);
            intent.putExtra("key_choose_request_code", 1);
            RouterPageMonitor.INSTANCE.getDispatcher()
                    .dispatchActivityOpReached(host, intent, "Context_startActivity_1");
            MethodInterceptor.startActivity(intent, host);
            ApiCallHooks.startActivity(host, intent,
                    new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhidbMhcItHP37/62gFsQi", null));
        } else if (newStyleEntry) {
            String pageId = MvChoosePhotoActivity._pnsPageId;
            ChoosePhotoStarter.start(host, mediaBundle, 1, null);
        } else {
            String pageId = MvChoosePhotoActivity._pnsPageId;
            MvChoosePhotoLauncher.launchFromActivity(host, mediaBundle, 1, null);
        }

        // Every path that reaches a launch also routes album parameters, tagged with the shoot
        // page and the create tab.
        AlbumCommonParams params = ShortVideoRouteHelper.buildParams(context);
        params.fromPage = PageKey2.VIDEO_SHOOT_PAGE.getValue();
        params.fromScene = AlbumFromScene.CREATE_TAB.getValue();
        ShortVideoRouteHelper.route(params);
    }
}
