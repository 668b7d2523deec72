/*
 * Builds a photo-mode template from a VideoPublishEditModel and returns the path of its zip. One
 * editor adds the model's music, and the resulting audio segment becomes the music of a shared
 * NLECollectionModel. Each image in the album then gets its own editor, which receives text
 * sticker tracks, a filter, info stickers and an image slot of fixed length. The model for each
 * image is added to the collection along with the slots it exposes. Resource ids are copied from
 * the biz_res_id extra, then the collection is stored and zipped into the cache directory, and a
 * failed zip gives the string zip_url_invalid.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.nle.editor_jni.NLECollectionModel;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceAV;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLEStyText;
import com.bytedance.ies.nle.editor_jni.NLETemplateJNI;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSPtr;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine;
import com.ss.android.ugc.aweme.creative.model.edit.ImageSurfaceData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextTemplateModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.text.a0;

public final class PhotoModeTemplateProducer {
    public static final PhotoModeTemplateProducer INSTANCE = new PhotoModeTemplateProducer();

    /**
     * Runs synchronously and returns either the zip path or the fixed text zip_url_invalid, so
     * callers must check for that string rather than for null.
     */
    public static final String producePhotoModeTemplate(final VideoPublishEditModel model) {
        VideoModelHolder videoModelHolder = new VideoModelHolder(model);
        // Marks the start of the build and pairs with the end log written just before storing.
        LogPrinter.print(EditLogTag.TAG, "begin producePhotoModeTemplateNLEModel ");
        // Sets a global debug flag and the ActivityConfig2 mode before any editor exists, and the
        // method never restores either of them.
        EditorGlobalConfig.debugEnabled = true;
        ActivityConfig2.setMode(2);
        // Receives the music and one model per image, and at the end it is stored and zipped.
        NLECollectionModel nLECollectionModel = new NLECollectionModel();
        // This editor carries only the music, because each image builds on its own editor so its
        // stickers and filters stay apart from other images.
        NLEEditor createEditor = EditorFactory2.createEditor();
        String musicId = model.getMusicId();
        // A null or empty music id skips music entirely; for example "" gives noMusic = true.
        boolean noMusic = musicId == null || musicId.length() == 0;
        if (!noMusic) {
            final MusicTrackParams musicTrackParams = new MusicTrackParams();
            musicTrackParams.musicId = model.getMusicId();
            musicTrackParams.volume = model.getMusicVolume();
            // Auto start on and an empty title are the same for every template.
            musicTrackParams.autoStart = true;
            musicTrackParams.title = "";
            new MusicTrackApplier(musicTrackParams).apply(createEditor);
            NLEModel musicModel = createEditor.LJIIIIZZ();
            VecNLETrackSPtr tracks;
            NLETrack nLETrack;
            NLETrackSlot nLETrackSlot;
            NLESegment nLESegment;
            // Walks model, then first track, then first slot, checking for null at each step, so
            // any missing link leaves nLESegment null.
            if (musicModel != null && (tracks = musicModel.getTracks()) != null
                    && (nLETrack = (NLETrack) ListUtils17.getOrNull(0, tracks)) != null
                    && (nLETrackSlot = (NLETrackSlot) ListUtils17.getOrNull(0, nLETrack.LJIILLIIL())) != null) {
                nLESegment = nLETrackSlot.LJIJJLI();
            } else {
                nLESegment = null;
            }
            // The collection gets music only when NLESegmentAudio.LJ returns a segment; otherwise
            // it stays without music and no error is raised.
            NLESegmentAudio musicSegment = NLESegmentAudio.LJ(nLESegment);
            if (musicSegment != null) {
                NLETemplateJNI.NLECollectionModel_setMusic(nLECollectionModel.LIZ, nLECollectionModel, musicSegment.LIZJ, musicSegment);
            }
        }
        ImageAlbumData imageAlbumData = model.getImageAlbumData();
        if (imageAlbumData != null) {
            List<SingleImageData> imageList = imageAlbumData.getImageList();
            if (imageList != null) {
                // The counter follows a Kotlin indexed loop, and if it wraps below zero
                // ListUtils9.throwIndexOverflow is called.
                int i = 0;
                for (Object obj : imageList) {
                    int i2 = i + 1;
                    if (i < 0) {
                        ListUtils9.throwIndexOverflow();
                        throw null;
                    }
                    final SingleImageData singleImageData = (SingleImageData) obj;
                    // A fresh editor for each image: text tracks go into the NLEModel it returns,
                    // while the filter and the info stickers are applied to the editor itself.
                    NLEEditor createEditor2 = EditorFactory2.createEditor();
                    // The same model as the method argument, reached through the holder.
                    VideoPublishEditModel videoPublishEditModel = videoModelHolder.model;
                    NLEModel imageModel = createEditor2.LJIIIIZZ();
                    // Text stickers of the old engine, indexed in the same order as the converted text stickers
                    List<StickerItemModel> stickers = singleImageData.getStickerInfo().getStickers();
                    ArrayList<StickerItemModel> textStickerItems = new ArrayList<>();
                    for (StickerItemModel stickerItem : stickers) {
                        if (stickerItem.type == 2) {
                            textStickerItems.add(stickerItem);
                        }
                    }
                    // Missing new-engine sticker info leaves textStickerModels null, which turns
                    // off both the template check and the z-index lookup below.
                    ImageStickerInfoNewEngine stickerInfoNewEngine = singleImageData.getStickerInfoNewEngine();
                    CopyOnWriteArrayList<TextStickerModel> textStickerModels;
                    if (stickerInfoNewEngine != null) {
                        textStickerModels = stickerInfoNewEngine.getTextStickerModels();
                    } else {
                        textStickerModels = null;
                    }
                    // The surface data comes from the album of the argument model, so every image
                    // uses the same surface.
                    ImageAlbumData imageAlbumData2 = videoPublishEditModel.getImageAlbumData();
                    ImageSurfaceData surfaceData;
                    String str2;
                    // Text stickers are placed only when the album has surface data; without it
                    // the image gets no text tracks and an empty description.
                    if (imageAlbumData2 != null && (surfaceData = imageAlbumData2.getSurfaceData()) != null) {
                        int i3 = 0;
                        str2 = "";
                        // i3 counts the converted text stickers and indexes both textStickerModels
                        // and textStickerItems, so all three lists have to line up by position.
                        for (Object obj2 : StickerDataConverter.convertTextStickers(singleImageData, EditModelHelper.useTextNewEngine(videoPublishEditModel))) {
                            int i4 = i3 + 1;
                            if (i3 < 0) {
                                ListUtils9.throwIndexOverflow();
                                throw null;
                            }
                            TextStickerData imageTextSticker = (TextStickerData) obj2;
                            // Each text sticker gets its own track, and that track holds a single
                            // slot.
                            NLETrack nLETrack2 = new NLETrack();
                            NLETrackSlot nLETrackSlot2 = new NLETrackSlot();
                            nLETrackSlot2.setStartTime(0 * 1000L);
                            // The slot runs from 0 to 10000 * 1000 = 10,000,000, the same span
                            // used for the image slot, its segment and its resource below.
                            nLETrackSlot2.setEndTime(10000 * 1000L);
                            imageTextSticker.setVideoWidth(surfaceData.getSurfaceViewWidth());
                            // X is divided by the surface width before conversion; for example x =
                            // 540 on a surface 1080 wide gives 0.5.
                            nLETrackSlot2.setTransformX(CoordinateConverter.toTransformX(imageTextSticker.getX() / surfaceData.getSurfaceViewWidth()));
                            // Y goes through textStickerYInView, which uses the image ratio and
                            // the surface data.
                            nLETrackSlot2.setTransformY(CoordinateConverter.toTransformY(ImageStickerPositionKt.textStickerYInView(imageTextSticker, singleImageData.getImageRatio(), surfaceData)));
                            // The stored transforms are converted back and checked against the
                            // unit range, and a sticker that falls outside it is dropped with no
                            // track.
                            if (ImageStickerPositionKt.isInUnitRange(CoordinateConverter.fromTransformX(nLETrackSlot2.getTransformX()), CoordinateConverter.fromTransformY(nLETrackSlot2.getTransformY()))) {
                                TextStickerModel templateStickerModel;
                                TextTemplateModel textTemplateModel;
                                // Stickers that use a text template are left out
                                if (textStickerModels == null || textStickerModels.isEmpty()
                                        || (templateStickerModel = (TextStickerModel) ListUtils17.getOrNull(i3, textStickerModels)) == null
                                        || (textTemplateModel = templateStickerModel.getTextTemplateModel()) == null
                                        || !textTemplateModel.enableTextTemplate) {
                                    nLETrackSlot2.setScale(imageTextSticker.getScale());
                                    // Rotation is stored with the opposite sign to the sticker
                                    // data.
                                    nLETrackSlot2.setRotation(-imageTextSticker.getRotation());
                                    // The layer stays 0 when the new-engine lookup finds no model
                                    // or no base model.
                                    int layer = 0;
                                    if (EditModelHelper.useTextNewEngine(videoPublishEditModel)) {
                                        if (textStickerModels != null) {
                                            // This uses get rather than getOrNull, so
                                            // textStickerModels must have an entry at i3 on this
                                            // path.
                                            TextStickerModel textStickerModel = textStickerModels.get(i3);
                                            if (textStickerModel != null) {
                                                BaseStickerModel baseStickerModel = textStickerModel.getBaseStickerModel();
                                                if (baseStickerModel != null) {
                                                    layer = baseStickerModel.getZIndex();
                                                }
                                            }
                                        }
                                    } else {
                                        // The old-engine path reads layerWeight from the
                                        // old-engine text sticker at the same index, read through
                                        // ListProtector.get.
                                        layer = ((StickerItemModel) ListProtector.get(textStickerItems, i3)).layerWeight;
                                    }
                                    nLETrackSlot2.setLayer(layer);
                                    NLESegmentTextSticker nLESegmentTextSticker = new NLESegmentTextSticker();
                                    nLESegmentTextSticker.LJIILJJIL(imageTextSticker.getTextStr());
                                    NLEStyText nLEStyText = new NLEStyText();
                                    // A new NLEStyText is attached first, and the style read back
                                    // from the segment is then filled from the sticker data by
                                    // TextStickerHelper.applyStyle.
                                    NLEEditorJniJNI.NLESegmentTextSticker_setStyle(nLESegmentTextSticker.LJ, nLESegmentTextSticker, nLEStyText.LIZ, nLEStyText);
                                    NLEStyText stickerStyle = nLESegmentTextSticker.LJIILIIL();
                                    TextStickerHelper.applyStyle(stickerStyle, imageTextSticker);
                                    nLETrackSlot2.LJJIZ(nLESegmentTextSticker);
                                    // The first non-empty text becomes the image description
                                    if (StringParser.isNotEmpty(nLESegmentTextSticker.LJIIIZ()) && str2.length() == 0) {
                                        str2 = nLESegmentTextSticker.LJIIIZ();
                                    }
                                    nLETrack2.LIZIZ(nLETrackSlot2);
                                    // The track is tagged TEXT under StickerTrackType and added to
                                    // the image model only after its slot is fully set up.
                                    nLETrack2.setExtra("StickerTrackType", "TEXT");
                                    imageModel.addTrack(nLETrack2);
                                }
                            }
                            i3 = i4;
                        }
                    } else {
                        str2 = "";
                    }
                    ImageFilterInfo filterInfo = singleImageData.getFilterInfo();
                    if (!a0.LJJJ(filterInfo.getFilterId())) {
                        // Composer filters go through FilterParams with ColorType2.COLOR and
                        // TrackLogger; all others go through FilterOptions with
                        // ColorType3.COLOR_NO_COMPOSER and FilterApplier. In both branches, a
                        // FilterBean that does not resolve means no filter is applied.
                        if (filterInfo.isComposer()) {
                            FilterBean filterBean = MediaEditDataBuilder.resolveFilterBean(filterInfo);
                            if (filterBean != null) {
                                FilterParams filterParams = new FilterParams(ColorType2.COLOR);
                                filterParams.setFolderAndRes(filterBean.getFilterFolder(), filterBean.getResId());
                                String filterFolder = filterBean.getFilterFolder();
                                // The intensity ratio is stored together with the filter folder
                                // and the key that FilterIntensity.keyOf builds from the bean.
                                String intensityKey = FilterIntensity.keyOf(filterBean);
                                filterParams.setIntensityAndKey(filterInfo.getFilterIntensityRatio(), filterFolder, intensityKey);
                                filterParams.setFolderExtra(filterBean.getFilterFolder(), filterBean.getExtra());
                                new TrackLogger(filterParams, false).apply(createEditor2);
                            }
                        } else {
                            FilterBean filterBean2 = MediaEditDataBuilder.resolveFilterBean(filterInfo);
                            if (filterBean2 != null) {
                                FilterOptions filterOptions = new FilterOptions(ColorType3.COLOR_NO_COMPOSER);
                                filterOptions.folder = filterBean2.getFilterFolder();
                                filterOptions.resId = filterBean2.getResId();
                                // Start and end values are both 0 and extra is null, so only the
                                // folder, resource id and intensity come from the image.
                                filterOptions.startValue = 0.0F;
                                filterOptions.intensity = filterInfo.getFilterIntensityRatio();
                                filterOptions.extra = null;
                                filterOptions.endValue = 0.0F;
                                new FilterApplier(filterOptions).apply(createEditor2);
                            }
                        }
                    }
                    // Info stickers are chosen with isNormalInfoSticker from the same sticker list
                    // that the text selection above used.
                    List<StickerItemModel> allStickers = singleImageData.getStickerInfo().getStickers();
                    ArrayList<StickerItemModel> infoStickerItems = new ArrayList<>();
                    for (StickerItemModel stickerItem : allStickers) {
                        if (stickerItem.isNormalInfoSticker()) {
                            infoStickerItems.add(stickerItem);
                        }
                    }
                    for (final StickerItemModel stickerItemModel : infoStickerItems) {
                        ImageAlbumData imageAlbumData3 = videoModelHolder.model.getImageAlbumData();
                        ImageSurfaceData surfaceData2;
                        float f;
                        // Y is mapped into view space only when surface data exists, while X is
                        // used as stored in both cases.
                        if (imageAlbumData3 != null && (surfaceData2 = imageAlbumData3.getSurfaceData()) != null) {
                            f = ImageStickerPositionKt.stickerYInView(stickerItemModel.currentOffsetY, singleImageData.getImageRatio(), surfaceData2);
                        } else {
                            f = stickerItemModel.currentOffsetY;
                        }
                        // As with text stickers, info stickers outside the unit range are skipped.
                        if (ImageStickerPositionKt.isInUnitRange(stickerItemModel.currentOffsetX, f)) {
                            // Every field is copied from the old sticker, except that offsetY
                            // takes the mapped value f.
                            final StickerParams stickerParams = new StickerParams(0);
                            stickerParams.uuid = stickerItemModel.uuid;
                            stickerParams.path = stickerItemModel.path;
                            stickerParams.stickerId = stickerItemModel.stickerId;
                            stickerParams.scale = stickerItemModel.scale;
                            stickerParams.rotateAngle = stickerItemModel.rotateAngle;
                            stickerParams.offsetX = stickerItemModel.currentOffsetX;
                            stickerParams.offsetY = f;
                            // A null or empty extra gives null; otherwise it gives a one-element
                            // array holding the extra.
                            stickerParams.extraArgs = TextUtils.isEmpty(stickerItemModel.extra) ? null : new String[]{stickerItemModel.extra};
                            stickerParams.resId = stickerItemModel.resId;
                            stickerParams.panel = stickerItemModel.panel;
                            stickerParams.layerWeight = stickerItemModel.layerWeight;
                            // Applied to this image's editor, never to the music editor.
                            new StickerApplier(stickerParams).apply(createEditor2);
                        }
                    }
                    NLEModel videoTrackModel = createEditor2.LJIIIIZZ();
                    // Builds the image slot: one track holding one slot, with a video segment over
                    // an IMAGE resource.
                    NLETrack nLETrack3 = new NLETrack();
                    NLETrackSlot nLETrackSlot3 = new NLETrackSlot();
                    nLETrackSlot3.setStartTime(0 * 1000);
                    nLETrackSlot3.setEndTime(10000 * 1000);
                    NLESegmentAudio nLESegmentVideo = new NLESegmentVideo();
                    NLEResourceAV nLEResourceAV = new NLEResourceAV();
                    nLEResourceAV.LJIIL(ResourceType.IMAGE);
                    // The resource duration matches the slot span of 10,000,000.
                    nLEResourceAV.setDuration(10000 * 1000);
                    nLEResourceAV.LJIIIIZZ("");
                    nLEResourceAV.LJIJ(false);
                    nLESegmentVideo.LJIJJ(nLEResourceAV);
                    nLESegmentVideo.LJJIIJ(0 * 1000);
                    // The segment range 0 to 10,000,000 matches both the slot and the resource
                    // duration.
                    nLESegmentVideo.LJJIII(10000 * 1000);
                    nLETrackSlot3.LJJIZ(nLESegmentVideo);
                    // A description is attached only when some text sticker gave non-empty text.
                    if (str2.length() > 0) {
                        nLETrackSlot3.setExtra("description", str2);
                    }
                    nLETrack3.LIZIZ(nLETrackSlot3);
                    nLETrack3.LJJIFFI(true);
                    videoTrackModel.addTrack(nLETrack3);
                    NLEModel resourceModel = createEditor2.LJIIIIZZ();
                    // Each resource whose biz_res_id extra is non-empty gets that value through
                    // LJIIIZ, and nodes without it are left alone; the same pass runs again over
                    // the whole collection later.
                    if (resourceModel != null) {
                        List<NLEResourceNode> allResources = resourceModel.getAllResources();
                        if (allResources != null) {
                            for (NLEResourceNode nodeFromVe : allResources) {
                                String extra = nodeFromVe.getExtra("biz_res_id");
                                if (StringParser.isNotEmpty(extra)) {
                                    nodeFromVe.LJIIIZ(extra);
                                }
                            }
                        }
                    }
                    NLEModel templateModel = createEditor2.LJIIIIZZ();
                    NLEModel tracksModel = createEditor2.LJIIIIZZ();
                    // Slots that the template exposes: the image slot and the text sticker slots
                    final VecNLETrackSlotSPtr vecNLETrackSlotSPtr = new VecNLETrackSlotSPtr();
                    // Only the first slot of each track is looked at, and tracks with a null type,
                    // or a type other than VIDEO or STICKER, add nothing.
                    Iterator it2 = tracksModel.getTracks().iterator();
                    while (it2.hasNext()) {
                        NLETrack nLETrack4 = (NLETrack) it2.next();
                        TrackType trackType = nLETrack4.LJIJ();
                        if (trackType != null) {
                            switch (trackType) {
                                case VIDEO: {
                                    NLETrackSlot nLETrackSlot4 = (NLETrackSlot) ListUtils17.getOrNull(0, nLETrack4.LJIILLIIL());
                                    if (nLETrackSlot4 != null) {
                                        vecNLETrackSlotSPtr.LIZJ(nLETrackSlot4);
                                    }
                                    break;
                                }
                                case STICKER: {
                                    NLETrackSlot nLETrackSlot5 = (NLETrackSlot) ListUtils17.getOrNull(0, nLETrack4.LJIILLIIL());
                                    NLESegment mainSegment = nLETrackSlot5 != null ? nLETrackSlot5.LJIJJLI() : null;
                                    // A STICKER track counts only when
                                    // NLESegmentTextSticker.LJIIIIZZ returns non-null for its
                                    // first slot's segment, and that same first slot is then
                                    // fetched again and added.
                                    if (NLESegmentTextSticker.LJIIIIZZ(mainSegment) != null) {
                                        NLETrackSlot nLETrackSlot6 = (NLETrackSlot) ListUtils17.getOrNull(0, nLETrack4.LJIILLIIL());
                                        if (nLETrackSlot6 != null) {
                                            vecNLETrackSlotSPtr.LIZJ(nLETrackSlot6);
                                        }
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                    // Adds this image's model to the collection with the slots it exposes, with
                    // images taken in album order.
                    NLETemplateJNI.NLECollectionModel_addNLEModel(nLECollectionModel.LIZ, nLECollectionModel, NLEModel.getCPtr(templateModel), templateModel, vecNLETrackSlotSPtr.LL, vecNLETrackSlotSPtr);
                    // The counter moves on only after the image has been fully added.
                    i = i2;
                }
            }
        }
        // Runs the biz_res_id copy again, this time over every resource in the collection.
        for (NLEResourceNode nLEResourceNode : nLECollectionModel.getAllResources()) {
            String extra2 = nLEResourceNode.getExtra("biz_res_id");
            if (StringParser.isNotEmpty(extra2)) {
                nLEResourceNode.LJIIIZ(extra2);
            }
        }
        LogPrinter.print(EditLogTag.TAG, "end producePhotoModeTemplateNLEModel ");
        // Store runs after all models and resource ids are in place and before zipping.
        nLECollectionModel.store();
        // A null templateId is passed to the zipper as an empty string.
        String templateId = model.creativeModel.photoModeTemplateData.templateId;
        CacheDirectoryType cacheDirectoryType = CacheDirectoryType.PHOTO_MODE_TEMPLATE_ZIP;
        // The target directory comes from the path service, using PHOTO_MODE_TEMPLATE_ZIP and this
        // model's creative info.
        String absolutePath = ServiceLocator30.get().getShortVideoContextService().getPathService().getFile(model.getCreativeInfo(), cacheDirectoryType, "", true).getAbsolutePath();
        String zip = new TemplateZipper(nLECollectionModel, templateId != null ? templateId : "").zip(ServiceLocator30.INSTANCE, absolutePath, false, false, false);
        // Both a null and an empty result give zip_url_invalid instead of null.
        if (zip == null || TextUtils.isEmpty(zip)) {
            return "zip_url_invalid";
        }
        ToolsLog.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TemplateProducer, TemplateZip:").append(zip)));
        return zip;
    }
}
