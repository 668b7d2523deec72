/*
 * Replaces the photo at the current preview position with an image produced by an AI chat
 * generation node, while keeping that photo's existing edit state. Dependencies come from a DI
 * container through property delegates, each looked up with the matching reference from the static
 * PROPERTIES table. applyGenNode reads the current image from the edit model's album data and
 * builds a new SingleImageData around the node's source file. It turns that data into an NLEModel,
 * loads it into the clip edit view, then pushes the new image to the preview, the thumbnail strip
 * and the global sticker layer. The thumbnail and global sticker dependencies are optional and
 * skipped when absent.
 */
package app.ui;

import com.bytedance.ies.cutsame.util.Size;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.ImageVideoSharedModel;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNodeSrcInfo;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.edit.CameraPhotoInfo;
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAdjustInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.ImageBufferData;
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageQualityInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine;
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult;
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ReuseEffectTemplateInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

/**
 * 处理AiChat生图节点, 替换选中素材
 */
public final class AiChatImageNodeHandler implements AiChatNodeHandler, ApiComponentOwner {
    /**
     * Required delegates for the edit model, preview and clip editor; each getValue call passes
     * the PROPERTIES entry at the same index.
     */
    public final PropertyDelegate3 model$delegate;
    public final PropertyDelegate3 editPreviewApi$delegate;
    public final PropertyDelegate3 isolateClipEditApi$delegate;
    /**
     * Optional delegates: applyGenNode null-checks their values, so either service may be missing
     * from the container.
     */
    public final ServiceDelegate imageEditThumbnailApi$delegate;
    public final ServiceDelegate imageGlobalStickerApi$delegate;
    public final DiContainer diContainer;
    /**
     * Property references at indexes 0 to 4 in the order model, editPreviewApi,
     * isolateClipEditApi, imageEditThumbnailApi, imageGlobalStickerApi; the getters and
     * applyGenNode rely on these positions, so reordering the static initializer breaks every
     * lookup.
     */
    public static final PropertyRef<Object>[] PROPERTIES;

    public AiChatImageNodeHandler(DiContainer diContainer) {
        // Assigned first because the inject calls below read the container through
        // getDiContainer(); setting it later would hand them null.
        this.diContainer = diContainer;
        this.model$delegate = DiProvider.inject(getDiContainer(), VideoPublishEditModel.class, null);
        this.editPreviewApi$delegate = DiProvider.inject(getDiContainer(), PhotoModeView.class, null);
        this.isolateClipEditApi$delegate = DiProvider.inject(getDiContainer(), StickerEditView.class, null);
        this.imageEditThumbnailApi$delegate = DiProvider.injectOptional(getDiContainer(), ImageEditView.class, null);
        this.imageGlobalStickerApi$delegate = DiProvider.injectOptional(getDiContainer(), GlobalStickerApi.class, null);
    }

    static {
        // Sized for exactly the five delegates declared above, so a new delegate needs a new slot
        // here.
        PropertyRef<?>[] kPropertyArr = new PropertyRef[5];

        // Each reference pairs this class with a property name and a getter signature, and the
        // delegates receive it at lookup time.
        PropertyRefImpl mutablePropertyReference1Impl = new PropertyRefImpl(AiChatImageNodeHandler.class, "model", "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        PropertyRegistry registry = ReflectionHolder.factory;
        // fails fast if the reflection registry is missing
        registry.getClass();
        kPropertyArr[0] = (PropertyRef<Object>) mutablePropertyReference1Impl;

        PropertyRefImpl mutablePropertyReference1Impl2 = new PropertyRefImpl(AiChatImageNodeHandler.class, "editPreviewApi", "getEditPreviewApi()Lcom/ss/android/ugc/aweme/image/preview/ImageEditPreviewApi;", 0);
        registry.getClass();
        kPropertyArr[1] = (PropertyRef<Object>) mutablePropertyReference1Impl2;

        PropertyRefImpl mutablePropertyReference1Impl3 = new PropertyRefImpl(AiChatImageNodeHandler.class, "isolateClipEditApi", "getIsolateClipEditApi()Lcom/ss/android/ugc/aweme/image/base/ImageIsolateClipEditApi;", 0);
        registry.getClass();
        kPropertyArr[2] = (PropertyRef<Object>) mutablePropertyReference1Impl3;

        PropertyRefImpl mutablePropertyReference1Impl4 = new PropertyRefImpl(AiChatImageNodeHandler.class, "imageEditThumbnailApi", "getImageEditThumbnailApi()Lcom/ss/android/ugc/aweme/image/thumbnail/ImageEditThumbnailApi;", 0);
        registry.getClass();
        kPropertyArr[3] = (PropertyRef<Object>) mutablePropertyReference1Impl4;

        PropertyRefImpl mutablePropertyReference1Impl5 = new PropertyRefImpl(AiChatImageNodeHandler.class, "imageGlobalStickerApi", "getImageGlobalStickerApi()Lcom/ss/android/ugc/aweme/image/sticker/newengine/GlobalEditStickerNewEngineApi;", 0);
        registry.getClass();
        kPropertyArr[4] = (PropertyRef<Object>) mutablePropertyReference1Impl5;
        // Assigned only after all five slots are filled, so no getter can see a partial table.
        PROPERTIES = (PropertyRef<Object>[]) kPropertyArr;

    }

    /**
     * Resolves the edit model through slot 0; it holds the album data and the per-image edit map
     * that applyGenNode uses.
     */
    public final VideoPublishEditModel getModel() {
        return (VideoPublishEditModel) this.model$delegate.getValue(this, PROPERTIES[0]);
    }


    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    /**
     * Resolves the preview view through slot 1; its current position selects which album image is
     * replaced.
     */
    public final PhotoModeView getPhotoMode() {
        return (PhotoModeView) this.editPreviewApi$delegate.getValue(this, PROPERTIES[1]);
    }

    @Override
    public final void applyGenNode(AIChatGenNode genNode) {
        SingleImageData singleData;
        // Without album data there is nothing to replace, so the node is ignored.
        ImageAlbumData imageAlbumData = getModel().getImageAlbumData();
        if (imageAlbumData == null) {
            return;
        }
        List images = imageAlbumData.getImageList();
        // Picks the image at the preview's current position; a null list or no image at that
        // position ends the call with no changes. Example: with three images and position 1, the
        // second image is the one replaced.
        if (images != null && (singleData = (SingleImageData) ListUtils.getOrNull(getPhotoMode().getCurrentPosition(), images)) != null) {
            // Read before anything is added, so the current map size becomes part of the new image
            // id.
            int count = getModel().creativeModel.imageEditModel.map.size();
            AIChatGenNodeSrcInfo info = genNode.getSrcInfo();
            // A node without source info carries no image file, so nothing is replaced.
            if (info != null) {

                // The arguments run path, height, then width, while the Size built below takes
                // width first, so the two calls must keep their orders in step.
                SrcImageInfo srcInfo = new SrcImageInfo(info.getPath(), info.getHeight(), info.getWidth(), null, null);
                // Joins creation id, map size and current millis with underscores; for example,
                // creation id "abc", size 2 and time 5000 give "abc_2_5000", and the timestamp
                // keeps ids distinct when the map size repeats.
                StringBuilder imageId = StringBuilderUtils.newBuilder();
                imageId.append(getModel().getCreationId());
                imageId.append('_');
                imageId.append(count);
                imageId.append('_');
                imageId.append(System.currentTimeMillis());
                String id = StringBuilderUtils.build(imageId);
                // Links the new image to the generation node through the node's uuid.
                ImageVideoSharedModel sharedVideoModel = new ImageVideoSharedModel(genNode.getUuid());
                // These reads take the replaced image's edit state, so its filters, adjustments,
                // stickers and other settings carry over to the generated image.
                ImageBufferData bufferData = singleData.getBufferData();
                EditImageInfo editInfo = singleData.getEditImageInfo();
                ImageFilterInfo filterInfo = singleData.getFilterInfo();
                ImageAdjustInfo adjustInfo = singleData.getAdjustInfo();
                ImageStickerInfo stickerInfo = singleData.getStickerInfo();
                ImageStickerInfoNewEngine stickerInfoNewE = singleData.getStickerInfoNewEngine();
                ImageSynthesisResult imageSynthesis = singleData.getSynthesisData();
                ImageQualityInfo qualityInfo = singleData.getImageQualityInfo();
                int imageAiType = singleData.getImageAIGCType();
                AIGCInfo aigcInfo = singleData.getAigcInfo();
                ImportVideoInfo originAlbumData = singleData.getOriginAlbumImageData();
                PhotoTemplateInfo photoTemplateInfo = singleData.getPhotoTemplateInfo();
                ReuseEffectTemplateInfo reuseEffectTemplateInfo = singleData.getReuseEffectTemplateInfo();
                boolean text2Image = singleData.isText2Image();
                SrcLiveVideoInfo srcLiveVideoInfo = singleData.getSrcLiveInfo();
                CameraPhotoInfo cameraPhotoInfo = singleData.getCameraPhotoInfo();
                // Only the id, source info and shared model are new; the second argument is an
                // empty string and the last two are null.
                SingleImageData nodeImageData = new SingleImageData(id, "", srcInfo, bufferData, editInfo, filterInfo, adjustInfo, stickerInfo, stickerInfoNewE, imageSynthesis, qualityInfo, imageAiType, aigcInfo, originAlbumData, photoTemplateInfo, reuseEffectTemplateInfo, text2Image, srcLiveVideoInfo, cameraPhotoInfo, sharedVideoModel, null, null);

                // Sizes the NLE model from the generated image's own width and height, not from
                // the replaced image.
                SingleImageModelFactory factory = new SingleImageModelFactory(nodeImageData, new Size(nodeImageData.getSrcImageInfo().getWidth(), nodeImageData.getSrcImageInfo().getHeight()));
                NLEModel configuredModel = factory.createModel();
                String nodeImageId = nodeImageData.getId();
                // Guard on the built image's id; if it were null, the model just created would be
                // dropped and no view updated.
                if (nodeImageId == null) {
                    return;
                }
                // Clears any edit entry already stored under the new id before the project for
                // that id is loaded.
                getModel().creativeModel.imageEditModel.map.remove(nodeImageId);

                ((StickerEditView) isolateClipEditApi$delegate.getValue(this, PROPERTIES[2])).loadProject(nodeImageId, configuredModel);
                // Fetched after loadProject, and clearing intensityApplied resets the filter
                // controller's applied state for the new image; a missing controller is skipped.
                ImageFilterController service = ((StickerEditView) isolateClipEditApi$delegate.getValue(this, PROPERTIES[2])).getService(ImageFilterController.class);
                if (service != null) {
                    service.intensityApplied = false;
                }

                // Replaces the album entry at the same position that supplied the source image, so
                // the preview shows the generated image.
                getPhotoMode().updateImage(getPhotoMode().getCurrentPosition(), nodeImageData);

                // Thumbnail labels switch to the new file path only when the optional thumbnail
                // view exists.
                ImageEditView iPhotoThumbnail = (ImageEditView) imageEditThumbnailApi$delegate.getValue(this, PROPERTIES[3]);
                if (iPhotoThumbnail != null) {
                    iPhotoThumbnail.updateItemLabel(getPhotoMode().getCurrentPosition(), nodeImageData.getSrcImageInfo().getPath());
                }
                // Global stickers are refreshed last, after the image list holds the new entry;
                // this is skipped when the optional sticker API is absent.
                GlobalStickerApi stickerApi = (GlobalStickerApi) imageGlobalStickerApi$delegate.getValue(this, PROPERTIES[4]);
                if (stickerApi != null) {
                    stickerApi.refreshStickers(true);
                }
            }
        }
    }
}
