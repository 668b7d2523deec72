/*
 * Starts AI template downloads and ties each one to the owner's lifecycle. download reads an
 * experiment flag once and builds one of two pipelines of the same shape. Each joins an asset pair
 * flow with an NLE JSON request that has a fallback and a music download, then maps the merged
 * value together with the asset and callback. buildAutoCutFlow supplies an NLE model flow, either
 * from the current media list or through the template context, chosen by a setting.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt;
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingDownloaderImprovementV2Exp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.b;

/**
 * Download handler for AI_TEMPLATE assets. Its fields describe the latest download only, and each
 * new download overwrites them. onDownloadFinished cancels a music download that is still pending
 * for the asset that it is given.
 */
public final class AiTemplateHandler implements Listener8 {
    /**
     * Reset to false at the start of every download and set to true only by onDownloadFinished,
     * and only while the experiment is on.
     */
    public boolean downloadFinished;
    public String pendingAssetId;
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final EffectPlatform2 effectPlatform;
    public final TemplateContext templateContext;
    /**
     * Set to true only by the improved download path; onDownloadFinished cancels a music download
     * only while this is true.
     */
    public boolean pendingDownload;

    public AiTemplateHandler(Context context, LifecycleOwner lifecycleOwner, EffectPlatform2 effectPlatform, TemplateContext templateContext) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.effectPlatform = effectPlatform;
        this.templateContext = templateContext;
    }

    @Override
    public final boolean canHandle(Object obj) {
        MixAsset mixAsset = (MixAsset) obj;
        MixEditingUtils2 mixEditingUtils = MixEditingUtils2.INSTANCE;
        Asset asset = mixAsset.originalAsset;
        mixEditingUtils.getClass();
        return MixEditingUtils2.getMaterialType(asset) == MixEditingMaterialType.AI_TEMPLATE;
    }

    @Override
    public final boolean useImprovedDownload(Object obj) {
        return MixEditingDownloaderImprovementV2Exp.getConfig().enabled;
    }

    @Override
    public final void onDownloadFinished(Object obj) {
        if (MixEditingDownloaderImprovementV2Exp.getConfig().enabled) {
            downloadFinished = true;
            // A music download that is still running for this asset is no longer needed.
            String finishedId = ((MixAsset) obj).originalAsset.getAsset_id();
            if (pendingDownload && finishedId != null) {
                MusicServiceHolder.INSTANCE.getMusicService().cancelDownload(finishedId);
            }
        }
    }

    @Override
    public final void download(Object obj, boolean z, DownloadCallback6 downloadCallback) {
        // The experiment flag is read once here, so changing it mid-download does not switch
        // branches. The two branches differ only in their step classes and in the code passed to
        // MappedFlow3, and the finished mark is cleared first so it does not carry over from the
        // previous download.
        MixAsset mixAsset = (MixAsset) obj;
        Asset asset = mixAsset.originalAsset;
        String asset_id = asset.getAsset_id();
        String id = asset_id;
        downloadFinished = false;
        if (MixEditingDownloaderImprovementV2Exp.getConfig().enabled) {
            pendingDownload = true;
            pendingAssetId = id;
            Pair buildAssetPair = AutoCutNleCache.buildAssetPair(asset);
            FlowOperators operators = new FlowOperators(buildAssetPair, 11);
            FilterNotNullFlow operatorFlow = new FilterNotNullFlow(operators);
            MappedFlow3 flowMap = new MappedFlow3(operatorFlow, 9);
            TemplateContext assetManager = templateContext;
            b nleRequester = FlowUtils.toFlow(new NleJsonRequestJob(assetManager, id, this, null));
            FlowSource3 nleFlow = FlowUtils.flowOn(nleRequester, CoroutineDispatchers.IO);
            FlowCollectAdapter flow0Fallback = FlowUtils.withFallback(new AiTemplateDownloadContinuation(this, id, null), nleFlow);
            // downloadFinished is a primitive, so the music task receives its current value, which
            // is always false here because it was reset at the top of this method; later changes
            // do not reach the task.
            FlowSource3 musicDownloader = FlowUtils.toFlow(new AiTemplateMusicDownload(context, id, null, downloadFinished));
            FlowSource3 flow2Converter = FlowUtils.flowOn(musicDownloader, CoroutineDispatchers.IO);
            // AiTemplateDataMerger, which holds the callback, merges the NLE flow with the music
            // flow, and that result is then combined with the asset pair flow.
            Flow5 combinedFlow = AutoCutTemplateUtils.combineFlows(flowMap, new CombinedFlow(flow0Fallback, flow2Converter, new AiTemplateDataMerger(downloadCallback, null)));
            Flow7 downloadJob = new Flow7(new AiTemplateDownloadFailHandler(downloadCallback, this, null), FlowUtils.flowOn(new MappedFlow6(new AiTemplateDownloadApplier(asset, this, downloadCallback, mixAsset, null), combinedFlow), IoDispatcher.INSTANCE), 1);
            // Launching in the lifecycle scope cancels the job when the owner's lifecycle is
            // destroyed; download itself returns before any data arrives.
            FlowUtils.launchIn(downloadJob, LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
        } else {
            // Without the experiment, pendingDownload and pendingAssetId are left unchanged, and
            // the music step uses MusicDownloadCoroutine, which does not receive downloadFinished.
            Pair buildAssetPair = AutoCutNleCache.buildAssetPair(asset);
            FlowOperators operators = new FlowOperators(buildAssetPair, 11);
            FilterNotNullFlow operatorFlow = new FilterNotNullFlow(operators);
            MappedFlow3 flowOperate = new MappedFlow3(operatorFlow, 10);
            TemplateContext assetManager = templateContext;
            b nleRequest = FlowUtils.toFlow(new NleJsonRequestJob(assetManager, id, this, null));
            FlowSource3 nleFlow = FlowUtils.flowOn(nleRequest, CoroutineDispatchers.IO);
            FlowCollectAdapter flow0Fallback = FlowUtils.withFallback(new AiTemplateDownloadSecondContinuation(this, id, null), nleFlow);
            FlowSource3 musicRequest = FlowUtils.toFlow(new MusicDownloadCoroutine(id, context, null));
            FlowSource3 musicConverter = FlowUtils.flowOn(musicRequest, CoroutineDispatchers.IO);
            Flow5 combinedFlow = AutoCutTemplateUtils.combineFlows(flowOperate, new CombinedFlow(flow0Fallback, musicConverter, new AiTemplateDataMergerAlt(downloadCallback, null)));
            Flow7 downloadJob = new Flow7(new AiTemplateDownloadErrorHandler(downloadCallback, this, null), FlowUtils.flowOn(new MappedFlow6(new AiTemplateDownloadApplierSecond(asset, this, downloadCallback, mixAsset, null), combinedFlow), IoDispatcher.INSTANCE), 1);
            FlowUtils.launchIn(downloadJob, LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
        }
    }

    /**
     * Returns a flow of (Integer, NLEModel) pairs for templateId and hashValue. With the setting
     * on, it requests the model from SmartMovieApi using the current media list.
     */
    public final FlowSource3<Pair<Integer, NLEModel>> buildAutoCutFlow(String templateId, String hashValue) {
        if (SettingHolderY3.isEnabled()) {
            String str;
            List<MetaExt> metaExtList = new ArrayList<>();
            Iterable iMediaList = templateContext.mediaListProvider.invoke();
            String empty = "";
            // The size helper only sets the initial capacity; the loop adds one MetaExt per media
            // model, in media order.
            Iterable iterableMap = new ArrayList(CollectionUtils2.sizeOrDefault(iMediaList, 10));
            for (Iterator<Object> iterator = iMediaList.iterator(); iterator.hasNext(); ) {
                AutoCutMediaModel mediaModel = (AutoCutMediaModel) iterator.next();
                MetaExt mediaExt = new MetaExt(0, null, null, null, null, 0, 0L, 0L, 0, false, 0L, false, 4095, null);
                // The path is filePath if it is not empty, else fileUriPath, else an empty string;
                // for example, an empty filePath with a null fileUriPath gives an empty path.
                if (EmptyStringChecker.isNotEmpty(mediaModel.filePath)) {
                    str = mediaModel.filePath;
                } else {
                    String str2 = mediaModel.fileUriPath;
                    if (str2 != null) {
                        str = str2;
                    } else {
                        str = empty;
                    }
                }
                mediaExt.setPath(str);
                mediaExt.setWidth(mediaModel.width);
                mediaExt.setHeight(mediaModel.height);
                mediaExt.setVideo(mediaModel.isVideoType);
                mediaExt.setDuration(mediaModel.duration);
                ((ArrayList) iterableMap).add(mediaExt);
            }
            metaExtList.addAll((List) iterableMap);
            List<MetaExt> copyList = new ArrayList<>();
            GsonHelper2 gson = GsonHelper2.INSTANCE;
            Function0 creativeInfoProvider = templateContext.creativeInfoProvider;
            Object animProvider = null;
            // With no creative info provider, null is serialized; a null JSON result falls back to
            // an empty string, so the request always gets a non-null value.
            if (creativeInfoProvider != null) {
                animProvider = creativeInfoProvider.invoke();
            }
            gson.getClass();
            String json = GsonHelper2.toJson(animProvider);
            if (json == null) {
                json = empty;
            }
            NleRequest request = new NleRequest(null, templateId, metaExtList, copyList, json, true, false, hashValue, false, 50624);
            Map<String, String> extras = new HashMap<>();
            // Fixed extras tag the request as an auto cut algorithm template, and the music log
            // id, template url and group id get placeholders. Putting the url key twice leaves one
            // entry.
            extras.put("source", "source_auto_cut");
            extras.put("autocut_template_type", String.valueOf(TemplateType.ALGORITHM_TEMPLATE.getValue()));
            extras.put("autocut_music_log_id", "not_set");
            extras.put("autocut_log_template_url", "not_set");
            extras.put("autocut_log_template_url", "not_set");
            extras.put("autocut_template_group_id", empty);
            request.extras = extras;
            SmartMovieApi smartMovieApi = SmartMovieApi.INSTANCE;
            smartMovieApi.getClass();
            Flow7 nleCall = SmartMovieApi.requestNle(request);
            MappedFlow3 nleJson = new MappedFlow3(nleCall, 12);
            MappedFlow3 stringOutput = new MappedFlow3(nleJson, 13);
            return stringOutput;
        }
        // With the setting off, the request is made through RequestNleModelContinuation with the
        // template context.
        return FlowUtils.toFlow(new RequestNleModelContinuation(this.templateContext, templateId, hashValue, null));
    }
}
