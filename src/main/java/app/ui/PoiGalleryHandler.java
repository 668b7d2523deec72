package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PoiGalleryHandler extends GalleryMethod {
    @Override
    public final void handle(XBaseParamModel xParam, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        GalleryParams params = (GalleryParams) xParam;
        List<String> descriptionList = params.getDescriptionList();
        List images = params.getImages();
        Number index = params.getIndex();
        params.getLoop();
        params.getNeedDownload();
        params.getOpenType();
        params.getStyle();
        Boolean needReport = params.getNeedReport();
        List<String> imageIds = params.getImageIds();
        String uid = params.getUid();
        Map<String, Object> trackParams = params.getTrackParams();
        Map<String, Object> poiBizInfo = params.getPoiBizInfo();
        XBaseModel bottomButton = params.getBottomButton();

        // The items are not used; walking the lists only requires them to be present.
        for (Object description : descriptionList) {
        }
        for (Object image : images) {
        }

        Context context;
        // Without a bridge SDK context, both the context and containerID stay null and are passed
        // on as null.
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        if (bridgeSdkContext != null) {
            context = bridgeSdkContext.getContext();
        } else {
            context = null;
        }

        String containerID;
        BridgeSdkContext bridgeSdkContext1 = IBridgeSdkContext;
        if (bridgeSdkContext1 != null) {
            containerID = bridgeSdkContext1.getContainerID();
        } else {
            containerID = null;
        }

        // The result model is created for this container; only its code is set below.
        GalleryResult model = (GalleryResult) ModelFactory.create(GalleryResult.class, containerID);
        String url = "aweme://poi/gallery";
        SmartRoute route = SmartRouter.buildRoute(context, url);
        // images must be an ArrayList or this cast throws, whereas imageIds and thumbnailUrls are
        // sent as null when they are not ArrayLists.
        route.withParamStringList("poi_gallery_images", (ArrayList) images);
        route.withParam("poi_gallery_index", index);
        route.withParam("poi_gallery_need_report", needReport);
        route.withParamStringList("poi_gallery_image_ids", imageIds instanceof ArrayList ? (ArrayList) imageIds : null);

        route.withParam("poi_gallery_uid", uid);
        // Both maps go through GsonProtectorUtils with the shared Gson instance and travel as JSON
        // strings.
        route.withParam("poi_track_params", GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), trackParams));
        route.withParam("poi_biz_info", GsonProtectorUtils.toJson(GsonProviderHolder.getGson().getGson(), poiBizInfo));

        // String.valueOf turns a missing button into the text "null" instead of leaving the
        // parameter out; the Lynx data below works the same way.
        route.withParam("bottom_button", String.valueOf(bottomButton != null ? bottomButton.toJSON() : null));

        XBaseModel customLynxData = params.getCustomLynxData();

        route.withParam("lynx_view_data", String.valueOf(customLynxData != null ? customLynxData.toJSON() : null));

        route.withParam("disable_audience_focus", params.getDisableAudienceFocus());

        List<String> thumbnailUrls = params.getThumbnailUrls();
        ArrayList noThumbnails = null;

        route.withParamStringList("thumbnail_urls", (ArrayList<String>) (thumbnailUrls instanceof ArrayList ? thumbnailUrls : noThumbnails));

        // Success is reported after opening whatever open() does, since its outcome is not
        // checked.
        route.open();

        model.setCode(1);
        completionBlock.onSuccess(model, "");
    }
}
