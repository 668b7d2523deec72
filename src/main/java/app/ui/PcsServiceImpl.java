/*
 * Implements PcsService. start registers the event dispatcher with the host subscription when the
 * intercept setting is enabled. The preview cache methods store and look up SMB preview data keyed
 * by secAnchorId and roomId. The request methods build PcsApi calls, pass them through
 * ApiRequestHelper.request, and compose IoMainSchedulerTransformer. The bio design setting chooses
 * which of two caches is used, so cacheSmbPreview and isPreviewMissing must see the same setting
 * value to find each other's entries. init, release and destroy have empty bodies.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting;
import com.bytedance.android.livesdk.livesetting.pcs.TTLivePcsEventInterceptSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import java.util.List;
import java.util.Map;

import webcast.api.sub.SMBPreviewResponse;
import webcast.api.sub.SMBSetupInfoResponse;
import webcast.api.sub.UpdateSMBSetupInfoRequest;

public final class PcsServiceImpl implements PcsService {

    @Override
    public final void init() {}

    @Override
    public final void start() {
        List<EventInterceptor> interceptors = PcsEventInterceptors.interceptors;
        // When the setting is disabled, the dispatcher is not registered here and start does
        // nothing else.
        if (TTLivePcsEventInterceptSetting.INSTANCE.enable()) {
            Logger.info("TTLivePcsEventInterceptor", "TTLivePcsEventInterceptor started");
            Object subscription = ServiceLocator.get(IHostSubscription.class);
            ((IHostSubscription) subscription).registerEventCallback(PcsEventInterceptors.dispatcher);
        }
    }

    @Override
    public final ServiceState getState() { return new ServiceState(); }

    @Override
    public final void release() {}

    @Override
    public final void cacheSmbPreview(String roomId, String secAnchorId, SMBPreviewResponse.ResponseData response, String enterFrom) {
        // The new design caches only the raw response in a BioPageCacheEntry. The old design
        // parses the cache meta and builds preview items up front.
        if (LiveSmbServiceBioDesignOptSetting.INSTANCE.useNewBioPage()) {
            StringPairCache cache = SecondaryItemAdapter.INSTANCE;
            BioPageCacheEntry entry = new BioPageCacheEntry(response);
            // Key order is secAnchorId then roomId, matching the get calls in isPreviewMissing.
            cache.put(entry, secAnchorId, roomId);
        } else {
            PcsServiceBioCacheMeta cacheMeta = ServicePreviewParser.parseCacheMeta(response);
            final List list = ServicePreviewParser.buildPreviewItems(response, enterFrom, null);
            StringPairCache cache = BioItemAdapter.INSTANCE;
            BioDisplayInfo info = new BioDisplayInfo(list, cacheMeta, response);
            cache.put(info, secAnchorId, roomId);
        }
    }

    @Override
    public final RequestStream updateOneStopSetupState(int scene, int updatedTask, String secAnchorId) {
        UpdateSMBSetupInfoRequest request = new UpdateSMBSetupInfoRequest();
        request.secAnchorId = secAnchorId;
        request.scene = scene;
        request.updatedTask = updatedTask;
        PcsApi api = (PcsApi) ApiClient.getInstance().create(PcsApi.class);
        RequestStream operationObservable = api.updateSMBOneStopSetupState(request);
        String nodeId = "/sub/upsell/one_stop_shop_setup/update/";
        RequestStream requestObservable = ApiRequestHelper.request(
                operationObservable, null, nodeId, null, 13
        );

        // The stream is returned without being subscribed here.
        return (RequestStream) requestObservable.compose(new IoMainSchedulerTransformer());
    }

    @Override
    public final boolean isPreviewMissing(String roomId, String secAnchorId) {
        // True when nothing is cached under secAnchorId and roomId in the cache that the current
        // design setting selects.
        boolean needsFetch;
        if (LiveSmbServiceBioDesignOptSetting.INSTANCE.useNewBioPage()) {
            BioPageCacheEntry entry = (BioPageCacheEntry) SecondaryItemAdapter.INSTANCE.get(secAnchorId, roomId);
            needsFetch = entry == null;
        } else {
            BioDisplayInfo info = (BioDisplayInfo) BioItemAdapter.INSTANCE.get(secAnchorId, roomId);
            needsFetch = info == null;
        }

        return needsFetch;
    }

    @Override
    public final void refreshSubscribeInfo(Map<String, ? extends Object> params) {
        Object sourceRef = null;
        if (params != null) {
            sourceRef = params.get("source");
        }

        String source;
        // Falls back to creator_tools_page when params is null, has no source, or source is not a
        // String. For example, a numeric source of 3 is ignored.
        if (!(sourceRef instanceof String) || (source = (String) sourceRef) == null) {
            source = "creator_tools_page";
        }

        PcsApi api = (PcsApi) ApiClient.getInstance().create(PcsApi.class);
        // Uses the current user's secUid. Here scheduling is composed before
        // ApiRequestHelper.request, the reverse of the other two request methods.
        RequestStream subscribeInfoObservable = api.getSubscribeInfo(
                true, UserService.getInstance().user().getCurrentUser().getSecUid(), true, source, 0)
                .compose(new IoMainSchedulerTransformer());

        String nodeId = "/sub/privilege/get_sub_info/";
        subscribeInfoObservable = ApiRequestHelper.request(subscribeInfoObservable, source, nodeId, null, 12);
        // Unlike the other request methods, this one subscribes itself, hands success results to
        // UserDataCacheMapper, and returns nothing to the caller.
        subscribeInfoObservable.onSuccess(UserDataCacheMapper.INSTANCE).subscribe();
    }

    @Override
    public final void destroy() {}

    @Override
    public final RequestStream<ApiResponse<SMBSetupInfoResponse.ResponseData>> getSMBOneStopSetupState(String anchorId, boolean isPreviewOpen) {
        PcsApi api = (PcsApi) ApiClient.getInstance().create(PcsApi.class);
        String nodeId = "/sub/upsell/one_stop_shop_setup/info";
        RequestStream setupInfoObservable = ApiRequestHelper.request(
                api.getSMBOneStopSetupState(anchorId, isPreviewOpen), null, nodeId, null, 13);
        return (RequestStream<ApiResponse<SMBSetupInfoResponse.ResponseData>>) setupInfoObservable.compose(new IoMainSchedulerTransformer());
    }
}
