/*
 * Builds a replacement renderer when a Lynx render has to fall back to video playback. It reads
 * and rewrites the RenderRequestBuilder it was handed, which is the same builder the first request
 * came from. So the switch to ALPHA_PLAYER and the new service entries stay in that builder
 * afterwards. On success the new renderer is stored in the RequestNodeContext as its engineCall;
 * every other path logs and returns null.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;

import java.util.List;

/**
 * Holds the inputs of one render attempt so the service objects registered during downgrade can be
 * built around this maker.
 */
public final class DowngradeCallMaker implements ItemProvider5 {
    public final GiftSendParams renderRequestSource;
    public final RequestNodeContext renderAssetInfo;
    public final int renderType;
    public final GiftEffectInfo2 effectInfo;
    public final AssetsModel assets;
    public final RenderRequestBuilder builder;
    public final List<AssetsModel> fallbackAssets;

    /**
     * The parameter names differ from the fields: sendParams goes to renderRequestSource,
     * requestContext to renderAssetInfo, i to renderType and info to effectInfo.
     */
    public DowngradeCallMaker(GiftSendParams sendParams, RequestNodeContext requestContext, int i, GiftEffectInfo2 info, AssetsModel assetsModel, RenderRequestBuilder builder, List<AssetsModel> list) {
        this.renderRequestSource = sendParams;
        this.renderAssetInfo = requestContext;
        this.renderType = i;
        this.effectInfo = info;
        this.assets = assetsModel;
        this.builder = builder;
        this.fallbackAssets = list;
    }

    @Override
    public final ContainerRenderer createDowngradeCall(int i) {
        // Logs the engine type being left before any check, so a null renderOptions shows up as
        // "null" in the log.
        StringBuilder logBuilder = StringBuilderUtils.newBuilder().append("createDowngradeCall start, downgrade from renderType:");
        LynxRenderOptions startOptions = this.builder.renderOptions;
        Logger26.info("DowngradeCallMaker_ttlive_gift_render", StringBuilderUtils.buildString(logBuilder.append(startOptions != null ? startOptions.renderType : null)));
        LynxRenderOptions currentOptions = this.builder.renderOptions;
        if (currentOptions == null) {
            return null;
        }
        EngineType5 engineType = currentOptions.renderType;
        // Only the LYNX engine type can be downgraded; any other type falls to the default branch
        // and yields null.
        switch (engineType) {
            case LYNX: {
                LynxRenderOptions options = this.builder.renderOptions;
                ResourceMeta resourceMeta;
                Integer resourceType;
                // Each resource type is null when the options or their resourceMeta are missing,
                // and a null never matches the MP4 check.
                if (options != null && (resourceMeta = options.resourceMeta) != null) {
                    resourceType = resourceMeta.resourceType;
                } else {
                    resourceType = null;
                }
                LynxRenderOptions downgradeOptions = this.builder.renderOptions;
                ResourceMeta downgradeMeta;
                Integer downgradeResourceType;
                if (downgradeOptions != null && (downgradeMeta = downgradeOptions.resourceMeta) != null) {
                    downgradeResourceType = downgradeMeta.downgradeResourceType;
                } else {
                    downgradeResourceType = null;
                }
                int mp4Type = AssetsModel.RESOURCE_TYPE_MP4;
                // Downgrade proceeds when either the primary or the downgrade resource type is
                // MP4. For example, resourceType 1 with downgradeResourceType equal to
                // RESOURCE_TYPE_MP4 still passes.
                if (resourceType != null && resourceType.intValue() == mp4Type || downgradeResourceType != null && downgradeResourceType.intValue() == mp4Type) {
                    RenderRequestBuilder requestBuilder = this.builder;
                    LynxRenderOptions renderOptions = requestBuilder.renderOptions;
                    if (renderOptions != null) {
                        // Changes the engine type in place on the shared options, so the request
                        // built below carries ALPHA_PLAYER.
                        renderOptions.renderType = EngineType5.ALPHA_PLAYER;
                    }
                    RenderInfoProvider renderInfoProvider = new RenderInfoProvider(this);
                    // put replaces any provider already stored under these class keys in the
                    // builder's services map.
                    requestBuilder.services.put(ResourceProvider2.class, renderInfoProvider);
                    ResourceInfoProvider resourceInfoProvider = new ResourceInfoProvider(this);
                    requestBuilder.services.put(ModelProvider3.class, resourceInfoProvider);
                    if (requestBuilder.renderOptions == null) {
                        Logger26.warn("DowngradeCallMaker_ttlive_gift_render", "createDowngradeCall fail, downgradeRequest is null");
                        return null;
                    }
                    // Built only after the options switch and the service registration, since
                    // RenderRequest2 copies renderOptions at construction while sharing the
                    // services map.
                    RenderRequest2 request = new RenderRequest2(requestBuilder);
                    request.isDowngrade = true;
                    GiftEffectInfo2 info = this.effectInfo;
                    if (info != null) {
                        // The caller's render type is written into the effect info before the
                        // player is created, even if creation then fails.
                        info.renderType = i;
                    }
                    ContainerRenderer downgradeCall = GiftPlayerInitializer.create(request);
                    if (downgradeCall == null) {
                        Logger26.warn("DowngradeCallMaker_ttlive_gift_render", "createDowngradeCall fail, downgradeCall is null");
                        return null;
                    }
                    // Replaces the engine call in the node context so later code works with the
                    // downgraded renderer.
                    this.renderAssetInfo.engineCall = downgradeCall;
                    Logger26.info("DowngradeCallMaker_ttlive_gift_render", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("createDowngradeCall success, new renderType is ").append(EngineType5.ALPHA_PLAYER)));
                    return downgradeCall;
                }
                Logger26.warn("DowngradeCallMaker_ttlive_gift_render", "createDowngradeCall fail, can not render by video");
                return null;
            }
            default:
                Logger26.info("DowngradeCallMaker_ttlive_gift_render", "createDowngradeCall fail, not supported");
                return null;
        }
    }
}
