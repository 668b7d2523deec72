/*
 * Derives source data from a CreativeModel: the AIGC configs whose filters accept the model, and
 * the list of source media paths. Both methods return a fresh list when data is found and fall
 * back to the shared EmptyList2.INSTANCE when a needed service or list is missing. getSourcePaths
 * picks one source by priority: image album paths in creation mode 2, otherwise multi-edit segment
 * video paths, then canvas source info, then album import paths.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.AIConfigService;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CreativeSourceUtils {
    /**
     * Keeps input order and keeps a config only if its creationConfig and filter are both non-null
     * and the filter returns true for model. Configs without a filter are dropped.
     * excludeBeautyIncompatible is only passed through to getAllConfigs.
     */
    public static final List<AigcConfig2> getConfigsForModel(CreativeModel model, boolean excludeBeautyIncompatible) {
        List result;
        AIConfigService service = AIKitServiceLocator.getConfigService();
        if (service != null) {
            List<AigcConfig2> configs = service.getAllConfigs(excludeBeautyIncompatible);
            if (configs != null) {
                ArrayList destination = new ArrayList<>();
                result = destination;
                for (Object element : configs) {
                    // Each element is cast to AigcConfig2, so the service list must hold only that
                    // type.
                    CreationConfig config = ((AigcConfig2) element).creationConfig;
                    if (config != null) {
                        Function1<CreativeModel, Boolean> filter = config.filter;
                        if (filter != null && filter.invoke(model).booleanValue()) {
                            destination.add(element);
                        }
                    }
                }
                return result;
            }
        }
        result = EmptyList2.INSTANCE;
        return result;
    }

    /**
     * model, its creationTypeModel and its editModel must be non-null, because they are read
     * without checks.
     */
    public static final List<String> getSourcePaths(CreativeModel model) {
        List result;
        ArrayList destination;
        // In mode 2, a missing album or image list returns an empty list instead of trying the
        // video sources.
        if (model.creationTypeModel.creationMode == 2) {
            ImageAlbumData imageAlbumData = model.imageAlbumModel;
            if (imageAlbumData != null) {
                List<SingleImageData> imageList = imageAlbumData.getImageList();
                if (imageList != null) {
                    destination = new ArrayList<>(CollectionUtils.mapCapacity(imageList, 10));
                    result = destination;
                    for (SingleImageData image : imageList) {
                        // Every image adds its path, null or not, so the result has one entry per
                        // image. getSrcImageInfo must not return null.
                        destination.add(image.getSrcImageInfo().getPath());
                    }
                    return result;
                }
            }
        } else {
            MultiEditVideoStatusRecordData statusRecordData = model.editModel.multiEditVideoStatusRecordData;
            MultiEditVideoRecordData curMultiEditVideoRecordData;
            List<MultiEditVideoSegmentRecordData> segmentDataList;
            // An empty segment list counts as absent, so the code falls through to the canvas and
            // import sources.
            if (statusRecordData != null
                    && (curMultiEditVideoRecordData = statusRecordData.curMultiEditVideoRecordData) != null
                    && (segmentDataList = curMultiEditVideoRecordData.segmentDataList) != null
                    && !segmentDataList.isEmpty()) {
                final MultiEditVideoStatusRecordData multiEditVideoStatusRecordData = model.editModel.multiEditVideoStatusRecordData;
                if (multiEditVideoStatusRecordData != null) {
                    MultiEditVideoRecordData curMultiEditVideoRecordData2 = multiEditVideoStatusRecordData.curMultiEditVideoRecordData;
                    if (curMultiEditVideoRecordData2 != null) {
                        List<MultiEditVideoSegmentRecordData> segmentDataList2 = curMultiEditVideoRecordData2.segmentDataList;
                        if (segmentDataList2 != null) {
                            destination = new ArrayList<>();
                            result = destination;
                            // Segments with a null videoPath are skipped, so the result can be
                            // shorter than the segment list.
                            for (MultiEditVideoSegmentRecordData segment : segmentDataList2) {
                                String videoPath = segment.videoPath;
                                if (videoPath != null) {
                                    destination.add(videoPath);
                                }
                            }
                            return result;
                        }
                    }
                }
            } else {
                // A non-null canvasVideoData wins even when its sourceInfo is null. In that case
                // the import list is not consulted and the result is empty.
                CanvasVideoData canvasVideoData = model.canvasVideoData;
                if (canvasVideoData != null) {
                    List<String> sourceInfo = canvasVideoData.getSourceInfo();
                    if (sourceInfo != null) {
                        // Returns whatever ListUtils17.copyList gives for sourceInfo, and a null
                        // from it also falls back to the empty list.
                        result = ListUtils17.copyList(sourceInfo);
                        if (result != null) {
                            return result;
                        }
                    }
                } else {
                    // albumModel must be non-null here. For example, two imports where one has a
                    // null origin path give a one-element list.
                    ArrayList<ImportVideoInfo> importInfoList = model.albumModel.importInfoList;
                    if (importInfoList != null) {
                        destination = new ArrayList<>();
                        result = destination;
                        for (ImportVideoInfo info : importInfoList) {
                            String originImportPath = info.getOriginImportPath();
                            if (originImportPath != null) {
                                destination.add(originImportPath);
                            }
                        }
                        return result;
                    }
                }
            }
        }
        result = EmptyList2.INSTANCE;
        return result;
    }
}
