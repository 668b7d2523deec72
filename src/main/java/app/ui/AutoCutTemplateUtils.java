/*
 * Turns the request's auto-cut media models into template segments and hands them, with the NLE
 * template model, to the template-apply service. The template model is stored in AutoCutHelper and
 * the selected music cleared before the segments are built, so both happen even when no segment
 * results. The other helpers classify effect assets by raw type, as AI-alive templates or as music
 * assets whose preparation MusicPrepareChecker decides, and build a flow from two sources.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.interfaces.ITemplateApplyService;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetPanelModelKt;
import com.ss.android.ugc.effectmanager.effect.model.AssetType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class AutoCutTemplateUtils {
    /**
     * z goes unchanged to applyTemplate; templateType is honoured only when AutoCutTemplateSwitch
     * is enabled.
     */
    public static final void applyAutoCutTemplate(AutoCutApplyRequest request, NLETemplateModel nLETemplateModel, boolean z, TemplateType templateType) {
        AutoCutHelper.Companion.getClass();
        AutoCutHelper.setTemplateModel(nLETemplateModel);

        MusicSourceManager.setSelectedMusic(null);
        Iterable invoke = request.mediaModelsProvider.invoke();
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(invoke, 10));
        Iterator it = invoke.iterator();
        while (it.hasNext()) {
            AutoCutMediaModel autocutMediaModel = (AutoCutMediaModel) it.next();
            String filePath;
            // Prefers the local file path when it exists, else fileUriPath, else an empty string,
            // so a segment is still added for missing media.
            if (MediaFileUtils.exists(autocutMediaModel.filePath)) {
                filePath = autocutMediaModel.filePath;
            } else {
                filePath = autocutMediaModel.fileUriPath;
                if (filePath == null) {
                    filePath = "";
                }
            }
            Long date = autocutMediaModel.date;
            Map map;
            // create_time is attached only for a positive date: date 1700 gives
            // {create_time=1700}, while a null or 0 date gives an empty mutable map.
            if (date != null && date > 0L) {
                map = MapUtilsKt.mutableMapOf(new Pair[]{new Pair("create_time", date)});
            } else {
                map = new LinkedHashMap();
            }
            // One segment per media model, in iteration order; the type follows isVideoType and
            // the model's duration fills both duration positions.
            arrayList.add(new TemplateSegment(filePath, autocutMediaModel.isVideoType ? MediaResourceType.VIDEO : MediaResourceType.IMAGE, autocutMediaModel.duration, 1.0f, 0L, autocutMediaModel.duration, null, map, 64));
        }

        // No media means nothing is logged or applied, but the template model and cleared music
        // set above stay in effect.
        if (arrayList.isEmpty()) {
            return;
        }

        TemplateType templateType2 = TemplateType.AUTOCUT_TEMPLATE;
        // With the switch off, the caller's templateType is ignored and AUTOCUT_TEMPLATE is used.
        if (((Boolean) AutoCutTemplateSwitch.ENABLED.getValue()).booleanValue()) {
            templateType2 = templateType;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("CCTemplateAssetDownloader -> segmentList.size = ");
        sb.append(arrayList.size());
        sb.append(";segmentList = ");
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((TemplateSegment) it2.next()).path);
        }
        sb.append(arrayList2);
        // Logs count and paths, e.g. "segmentList.size = 2;segmentList = [a.mp4, b.jpg]", before
        // applyTemplate runs with scene AUTOCUT_ANCHOR, policy CIRCLE_V2, the MagicFeatureChecker
        // flag, z and false.
        ToolsLog.debug(sb.toString());

        ((ITemplateApplyService) ServiceManager.get().getService(ITemplateApplyService.class)).applyTemplate(nLETemplateModel, arrayList, ApplyScene.AUTOCUT_ANCHOR, templateType2, request.context, ApplyPolicy.CIRCLE_V2, MagicFeatureChecker.isEnabled(), z, false);
    }

    /**
     * Only builds the flow: both sources go into SwitchIfEmptyAction with null as its third
     * argument, and nothing here collects either one.
     */
    public static final LambdaFlow switchIfEmpty(FlowSource a, FlowSource b) {
        return new LambdaFlow(new SwitchIfEmptyAction(a, b, null));
    }

    public static final boolean isAiAliveTemplate(Asset asset) {
        // Compares the raw asset type number with the AI_ALIVE_TEMPLATE value directly, with no
        // mapping step.
        return asset.getAsset_type() == AssetType.AI_ALIVE_TEMPLATE.getValue();
    }

    public static final boolean isPostableMusicAsset(Asset m) {
        // Returns false when the raw type maps to no AssetType, or that AssetType to no
        // TemplateType; only then are the music fields read from business_extra.
        AssetType assetType = AssetPanelModelKt.toAssetType(m.getAsset_type());
        if (assetType == null) return false;
        TemplateType templateType = TemplateTypeMapper.fromAssetType(assetType);
        if (templateType == null) return false;

        boolean flag = m.getBusiness_extra().getMusic_post_unavailable();
        String musicUrl = m.getBusiness_extra().getMusic_url();
        String musicId = m.getBusiness_extra().getMusic_id();

        // The post-unavailable flag, music id and music URL decide the result, with the id passed
        // before the URL.
        return MusicPrepareChecker.shouldPrepareMusic(templateType, flag, musicId, musicUrl);
    }
}
