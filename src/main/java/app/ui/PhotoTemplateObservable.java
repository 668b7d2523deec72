/*
 * Loads an NLETemplateModel for a request ID in one of two ways chosen by the id. Id 0 opens the
 * template editor service with the request ID as a JSON cut source. Id 1 asks the effect API for
 * photo-mode template assets. Neither branch emits here: each casts the emitter to DownloadEmitter
 * and hands it to a callback object, and results come back through those callbacks. Unknown ids do
 * nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService;
import com.ss.android.ugc.aweme.services.external.TemplateScene;
import com.ss.android.ugc.cut_ui.CutSource;
import com.ss.android.ugc.cut_ui.CutSourceType;
import com.ss.android.ugc.effectmanager.effect.model.AssetCondition;
import com.ss.android.ugc.effectmanager.effect.model.AssetType;
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters;
import com.ss.android.ugc.effectmanager.effect.model.MixedItemAssetsRequestBodyInfo;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

public class PhotoTemplateObservable implements ResponseSource {

    public final int id;//策略模式下的ID标识

    public String requestId;//请求ID

    /**
     * Its type depends on the id: a LifecycleOwner for 0 and a PhotoTemplateRepo for 1. A mismatch
     * throws ClassCastException in the branch.
     */
    public Object repo;

    public PhotoTemplateObservable(String requestId, Object repo, int id) {
        this.id = id;
        this.requestId = requestId;
        this.repo = repo;
    }

    @Override
    public final void subscribe(ResolveEmitter<NLETemplateModel> resolveEmitter) {
        switch (id) {
            case 0:
                subscribeJson(this, resolveEmitter);
                break;
            case 1:
                subscribePhotoTemplate(this, resolveEmitter);
                break;
        }
    }

    public static final void subscribeJson(PhotoTemplateObservable obj, ResolveEmitter<NLETemplateModel> resolveEmitter) {//0

        TemplateRequestCallback templateRequestCallback = new TemplateRequestCallback((DownloadEmitter) resolveEmitter);

        // Only the callback is built per call; every other argument is a fixed value.
        TemplateRequest templateRequest = new TemplateRequest(null, null, false, null, ResourceFlagSet.UGC, null, false, templateRequestCallback, 219);

        // The request ID is the JSON cut source, and repo is passed as the LifecycleOwner argument
        // of the editor call.
        ServiceManager.get().getService(ITemplateResourceService.class).openTemplateEditor(ServiceLocator30.application, new CutSource(obj.requestId, CutSourceType.JSON), templateRequest, (LifecycleOwner) obj.repo);
    }

    public static final void subscribePhotoTemplate(PhotoTemplateObservable obj, ResolveEmitter<NLETemplateModel> resolveEmitter) {//1

        String requestId = obj.requestId;

        // One asset condition carries the request ID, the photomode_template tag and the photo
        // effect type value; the remaining body fields are fixed.
        MixedItemAssetsRequestBodyInfo mixedItemAssetsRequestBodyInfo = new MixedItemAssetsRequestBodyInfo(Collections.singletonList(new AssetCondition(requestId, "photomode_template", AssetType.PHOTO_EFFECT.getValue(), null, null)), null, ListUtils16.listOf(new Integer[]{0, 1}), null, null, "", null, null, null);

        EffectApi2 effectApi = ((PhotoTemplateRepo)obj.repo).effectApi;

        TemplateSceneMapper mapper = TemplateSceneMapper.INSTANCE;

        TemplateScene photo_template = TemplateScene.PHOTO_TEMPLATE;

        mapper.getClass();

        // The PHOTO_TEMPLATE scene is mapped to a pair, which becomes the first argument of the
        // extra query parameters.
        Pair _if = TemplateSceneMapper.pairFor(photo_template);

        Map<EditHandlerKey, DisableInfo> map = EditorFeatureSceneRegistry.unsupportedScenesByType;

        MixedAssetsQueryAdditionalParameters mixedAssetsQueryAdditionalParameters = new MixedAssetsQueryAdditionalParameters(_if, "2", null);

        PhotoTemplateAssetCallback photoTemplateAssetCallback = new PhotoTemplateAssetCallback((DownloadEmitter) resolveEmitter);

        // Results and failures reach the emitter only through photoTemplateAssetCallback.
        effectApi.fetchAssetItems(mixedAssetsQueryAdditionalParameters, mixedItemAssetsRequestBodyInfo, photoTemplateAssetCallback);
    }

}
