/*
 * Builds and starts a Lynx gift render. It creates a composition config with lifecycle listeners
 * and resolves the Lynx page URI, tagging it with asset_id and gift_id. It then builds a Lynx
 * request carrying the context's extra JSON and pairs it with a video render state in one
 * composition task. Finally it starts the resulting call and returns it. The step fails with code
 * -18 when the data channel or the call is missing.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.gift.assets.LynxResource;
import com.bytedance.android.livesdk.livesetting.gift.LynxUrlStorage;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.ArrayList;

import kotlin.Pair;

import org.json.JSONObject;

public final class LynxGiftStartRenderTask implements GiftDownloadStep {
    @Override
    public final Object execute(Object obj, StepContinuation continuation) {
        Object objConstructor_impl;
        GiftRenderContext giftRenderContext = (GiftRenderContext) obj;
        GiftRenderLog.checkOffline();
        AssetsModel assetsModel = giftRenderContext.assetsModel;
        GiftSendParams giftSendParams = giftRenderContext.giftParams;
        GiftMessage giftMessage = giftRenderContext.giftMessage;
        int i = giftRenderContext.priority;
        GiftEffectInfo2 giftEffectInfo2 = giftRenderContext.sceneInfo;
        // The scene id is boxed only when scene info exists; otherwise null is passed.
        RenderStateBuilder giftCompositionRenderer = CompositionRenderFactory.createRenderConfig(i, giftEffectInfo2 != null ? BoxingUtils.boxLong(giftEffectInfo2.id) : null, giftRenderContext.giftParams.extraParams, giftRenderContext.serviceCache);
        TaggedLifeCycle taggedLifeCycle = new TaggedLifeCycle("LynxGiftStartRenderTask", null, ListUtils16.listOfNotNull(new CompositionListener[]{new GiftCompositionListener(giftRenderContext.assetsModel, giftRenderContext.giftParams, giftRenderContext.sceneInfo), giftRenderContext.renderConfig}), null);
        ((ArrayList) giftCompositionRenderer.state.stateHolder.lifeCycles).add(taggedLifeCycle);
        AssetsModel assetsModel2 = giftRenderContext.assetsModel;
        try {
            LynxResource lynxResource = assetsModel2.lynxResource;
            resolve:
            {
                Uri parsedUri;
                // The asset's own Lynx URL is used when it has text; otherwise the URL is looked
                // up in the Lynx URL settings by the asset's settings key. Any missing piece
                // leaves the block with a null URI instead of throwing.
                if (LiveUtilsKt.hasText(lynxResource != null ? lynxResource.url : null)) {
                    LynxResource lynxResource2 = assetsModel2.lynxResource;
                    if (lynxResource2 == null) {
                        objConstructor_impl = null;
                        break resolve;
                    }
                    String str = lynxResource2.url;
                    if (str == null) {
                        objConstructor_impl = null;
                        break resolve;
                    }
                    parsedUri = UriProtector.parse(str);
                } else {
                    String str2 = (String) LynxUrlStorage.INSTANCE.getValue().get(assetsModel2.lynxUrlSettingsKey);
                    if (str2 == null) {
                        objConstructor_impl = null;
                        break resolve;
                    }
                    parsedUri = UriProtector.parse(str2);
                }
                Uri.Builder builderBuildUpon;
                Uri.Builder builderAppendQueryParameter;
                // Asset id 7 adds the query asset_id=7 to the parsed page URI.
                if (parsedUri != null && (builderBuildUpon = parsedUri.buildUpon()) != null
                        && (builderAppendQueryParameter = builderBuildUpon.appendQueryParameter("asset_id", String.valueOf(assetsModel2.id))) != null) {
                    objConstructor_impl = builderAppendQueryParameter.build();
                } else {
                    objConstructor_impl = null;
                }
            }
            Result2.constructor_impl(objConstructor_impl);
        } catch (Throwable th) {
            objConstructor_impl = new ResultFailure(th);
            Result2.constructor_impl(objConstructor_impl);
        }
        Uri uri2 = (Uri) (Result2.isFailure_impl(objConstructor_impl) ? null : objConstructor_impl);
        Uri.Builder builderBuildUpon2;
        Uri.Builder builderAppendQueryParameter2;
        Uri uri;
        // gift_id is appended only when a URI was resolved, so asset_id=7 becomes
        // asset_id=7&gift_id=42.
        if (uri2 != null && (builderBuildUpon2 = uri2.buildUpon()) != null
                && (builderAppendQueryParameter2 = builderBuildUpon2.appendQueryParameter("gift_id", String.valueOf(giftMessage.giftId))) != null) {
            uri = builderAppendQueryParameter2.build();
        } else {
            uri = null;
        }
        NullSafeConcurrentMap nullSafeConcurrentMap = giftSendParams.extraParams;
        String str;
        // resource_url is always recorded and is an empty string when no URI was resolved.
        if (uri == null || (str = uri.toString()) == null) {
            str = "";
        }
        nullSafeConcurrentMap.put("resource_url", str);
        DataChannel dataChannel = giftRenderContext.dataChannel;
        // The lifecycle has already been added at this point, but no request is built or started
        // before this failure.
        if (dataChannel == null) {
            return new FailureResult5(new GiftRenderException2(new PlayResult2(-18, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("LynxGiftStartRenderTask").append(" dataChannel is null")), null)));
        }
        AssetsModel assetsModel3 = giftRenderContext.assetsModel;
        GiftSendParams giftSendParams2 = giftRenderContext.giftParams;
        RenderView2 renderView = giftRenderContext.secondaryTask;
        JSONObject extraJson = giftRenderContext.extraJson;
        LynxRenderRequestBuilder lynxRenderRequestBuilderCreateRequest = RenderParamsBuilder.createRequest(dataChannel, assetsModel3, giftSendParams2, uri);
        // touch_stop is read from the URI query and defaults to false when it is absent or there
        // is no URI. These options replace the ones the builder set.
        ContainerUIConfig containerUIConfig = new ContainerUIConfig(renderView, 0, uri != null ? uri.getBooleanQueryParameter("touch_stop", false) : false);
        ((BaseRenderConfig) lynxRenderRequestBuilderCreateRequest.state).renderOptions = containerUIConfig;
        // Merges the context's extra JSON, which may hold lynx_extra from LynxGiftParamsTask, into
        // the request params.
        lynxRenderRequestBuilderCreateRequest.putParams(extraJson);
        LynxRenderRequest lynxRenderRequest = lynxRenderRequestBuilderCreateRequest.state;
        ((RenderTaskSets) giftCompositionRenderer.state).pendingTasks.add(lynxRenderRequest);
        // Mask 92 (64+16+8+4) resets the int option to -1, the scene tag to "", the URL list to
        // empty and the string extras to an empty map. The render view and effect items are kept.
        RenderStateBuilder giftCompositionRenderer2 = RenderStateFactory.createRenderState(giftRenderContext.giftMessage, giftRenderContext.secondaryTask, null, null, giftRenderContext.effectItems, null, 92);
        ResourceProvider2 resourceProvider2 = new LynxRenderResultProvider(giftSendParams, giftRenderContext, assetsModel, giftMessage);
        // Providers are stored in the class-keyed extras and are looked up by interface class, so
        // putting the same class again would replace the entry.
        giftCompositionRenderer2.state.typedExtras.put(ResourceProvider2.class, resourceProvider2);
        ModelProvider3 modelProvider3 = new SendParamsModelProvider(giftSendParams);
        giftCompositionRenderer2.state.typedExtras.put(ModelProvider3.class, modelProvider3);
        VideoRenderItem giftInfo = (VideoRenderItem) giftCompositionRenderer2.state;
        CompositionTaskBuilder compositionTaskBuilder = new LynxCompositionTaskBuilder(lynxRenderRequest);
        LynxRenderErrorHandler errorHandler = new LynxRenderErrorHandler(giftSendParams, giftRenderContext, giftInfo);
        compositionTaskBuilder.task.callbacks.put("onError", new Pair<>(errorHandler, Boolean.TRUE));
        BaseRenderConfig[] elements = {giftInfo};
        // The video state joins the Lynx request inside one composition task, which is then added
        // to the config's task groups.
        CollectionUtils.addAll(compositionTaskBuilder.task.states, elements);
        CompositionTask compositionTask = compositionTaskBuilder.task;
        ((RenderTaskSets) giftCompositionRenderer.state).taskGroups.add(compositionTask);
        DeferredValue2 deferredValue2 = GiftPlayerInitializer.lazyInstance;
        // The call is built from the assembled pending tasks and task groups; if it is null,
        // nothing is started.
        GiftTrayMarker giftTrayMarker = GiftPlayerInitializer.createCall((RenderTaskSets) giftCompositionRenderer.state);
        if (giftTrayMarker == null) {
            return new FailureResult5(new GiftRenderException2(new PlayResult2(-18, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("LynxGiftStartRenderTask").append(" CompositionCall is null")), null)));
        }
        CompositionCall compositionCall = (CompositionCall) giftTrayMarker;
        // The call is started before it is returned, so callers receive a call that is already
        // running.
        compositionCall.start();
        return new ValueResult5(giftTrayMarker);
    }

    @Override
    public final String getTag() {
        return "LynxGiftStartRenderTask";
    }
}
