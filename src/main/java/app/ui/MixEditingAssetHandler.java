/*
 * Downloads CC_TEMPLATE assets: canHandle accepts only that material type, useImprovedDownload is
 * always false and onDownloadFinished does nothing. download logs the asset's music details, then
 * runs one of two pipelines chosen by AutoCutTemplateUtils.isPostableMusicAsset. Each pipeline
 * combines an asset pair flow with a template model request, and the music branch adds a separate
 * music download. The result is mapped with the callback, asset and mix asset in a job launched in
 * the owner's lifecycle scope, and the handler keeps no mutable state of its own.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetPanelModelKt;
import com.ss.android.ugc.effectmanager.effect.model.AssetType;

import kotlin.Pair;

import kotlinx.coroutines.flow.b;

public final class MixEditingAssetHandler implements Listener8 {
    public final LifecycleOwner lifecycleOwner;
    public final TemplateContext templateContext;

    public MixEditingAssetHandler(LifecycleOwner lifecycleOwner, TemplateContext templateContext) {
        this.lifecycleOwner = lifecycleOwner;
        this.templateContext = templateContext;
    }

    @Override
    public final boolean canHandle(Object obj) {
        // The cast throws ClassCastException for any argument that is not a MixAsset.
        MixAsset mixAsset = (MixAsset) obj;
        MixEditingUtils2 mixEditingUtils = MixEditingUtils2.INSTANCE;
        Asset asset = mixAsset.originalAsset;
        mixEditingUtils.getClass();
        return MixEditingUtils2.getMaterialType(asset) == MixEditingMaterialType.CC_TEMPLATE;
    }

    @Override
    public final boolean useImprovedDownload(Object obj) {
        return false;
    }

    @Override
    public final void onDownloadFinished(Object obj) {
    }

    @Override
    public final void download(Object obj, boolean z, DownloadCallback6 downloadCallback) {
        MixAsset mixAsset = (MixAsset) obj;
        Asset asset = mixAsset.originalAsset;
        AssetType assetType = AssetPanelModelKt.toAssetType(asset.getAsset_type());
        // When toAssetType returns null, the template type is also null and is still passed to the
        // logger.
        TemplateType mapTemplateType = assetType != null ? TemplateTypeMapper.toTemplateType(assetType) : null;
        boolean musicPostUnavailable = asset.getBusiness_extra().getMusic_post_unavailable();
        String musicUrl = asset.getBusiness_extra().getMusic_url();
        String musicId = asset.getBusiness_extra().getMusic_id();
        TemplateDownloadLogger templateDownloadLogger = TemplateDownloadLogger.INSTANCE;
        String asset_id = asset.getAsset_id();
        Boolean musicPostUnavailableBoxed = musicPostUnavailable;
        templateDownloadLogger.getClass();
        TemplateDownloadLogger.logDownloadEvent(mapTemplateType, asset_id, musicId, musicUrl, musicPostUnavailableBoxed, "mix_editing");
        // In the music branch, the template model goes through AssetPairFlow with step code 5 on
        // IO, while CcTemplateMusicDownload fetches music from the asset's business extra values.
        // CcTemplateProgressContinuation, which holds the callback, merges the two before they
        // join the asset pair flow.
        if (AutoCutTemplateUtils.isPostableMusicAsset(asset)) {
            Pair buildAssetPair = AutoCutNleCache.buildAssetPair(asset);
            FilterNotNullFlow flowFilterNotNull = new FilterNotNullFlow(new FlowOperators(buildAssetPair, 11));
            MappedFlow3 flowMap = new MappedFlow3(flowFilterNotNull, 14);
            b flow = FlowUtils.toFlow(new TemplateModelRequestTask(this.templateContext, asset, null));
            AssetPairFlow assetPairFlow = new AssetPairFlow(flow, this.templateContext, asset);
            CoroutineDispatchers2 ioDispatcher = CoroutineDispatchers.IO;
            FlowSource3 flowFlowOn = FlowUtils.flowOn(assetPairFlow, ioDispatcher);
            TemplateContext templateContext = this.templateContext;
            Context context = templateContext.context;
            String musicId2 = asset.getBusiness_extra().getMusic_id();
            String musicUrl2 = asset.getBusiness_extra().getMusic_url();
            Boolean musicPostUnavailable2 = asset.getBusiness_extra().getMusic_post_unavailable();
            String asset_id2 = asset.getAsset_id();
            b flow2 = FlowUtils.toFlow(new CcTemplateMusicDownload(context, musicId2, musicUrl2, musicPostUnavailable2, asset_id2, null));
            FlowSource3 flowFlowOn2 = FlowUtils.flowOn(new Flow7(new CcTemplateDownloadCollector(null), flow2, 6), ioDispatcher);
            FlowSource3 flowFlowOn3 = FlowUtils.flowOn(AutoCutTemplateUtils.combineFlows(flowMap, new CombinedFlow(flowFlowOn, flowFlowOn2, new CcTemplateProgressContinuation(downloadCallback, null))), ioDispatcher);
            // CcTemplateMusicDownloadJob, given the callback, asset and mix asset, maps each
            // combined value. The result is wrapped with CcTemplateMusicErrorHandler and launched,
            // so it is cancelled when the owner's lifecycle is destroyed.
            FlowSource3 flowFlowOn4 = FlowUtils.flowOn(new MappedFlow6(new CcTemplateMusicDownloadJob(downloadCallback, asset, mixAsset, null), flowFlowOn3), IoDispatcher.INSTANCE);
            FlowUtils.launchIn(new Flow7(new CcTemplateMusicErrorHandler(downloadCallback, null), flowFlowOn4, 1), LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner));
        } else {
            // Without postable music, no separate music download runs. AssetMusicFlow with step
            // code 6 yields triples that are combined with the asset pair flow, mapped through
            // CcTemplateRawDownloadJob and wrapped with CcTemplateRawErrorHandler.
            Pair buildAssetPair2 = AutoCutNleCache.buildAssetPair(asset);
            FilterNotNullFlow flowFilterNotNull2 = new FilterNotNullFlow(new FlowOperators(buildAssetPair2, 11));
            MappedFlow3 assetPairFlow2 = new MappedFlow3(flowFilterNotNull2, 15);
            b flow3 = FlowUtils.toFlow(new TemplateModelRequestTask(this.templateContext, asset, null));
            FlowSource3 flowFlowOn5 = FlowUtils.flowOn(AutoCutTemplateUtils.combineFlows(assetPairFlow2, new AssetMusicFlow(flow3, this.templateContext, asset)), CoroutineDispatchers.IO);
            FlowSource3 flowFlowOn6 = FlowUtils.flowOn(new MappedFlow6(new CcTemplateRawDownloadJob(downloadCallback, asset, mixAsset, null), flowFlowOn5), IoDispatcher.INSTANCE);
            FlowUtils.launchIn(new Flow7(new CcTemplateRawErrorHandler(downloadCallback, null), flowFlowOn6, 1), LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner));
        }
    }
}
