/*
 * Copies a finished download's timestamp, local file path and URL onto a media item model, then
 * fills the preview and reference fields according to the generation type. Types other than T2I
 * and T2V get only the three common fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.DownloadItemResult;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import java.util.List;

public final class AigcDownloadResultApplier {

    public static final int DEFAULT_VALUE = 0;


    public static void applyDownloadResult(
            DownloadItemResult downloadItemResult,
            EditorProAIGCMediaItemModel editorProAIGCMediaItemModel,
            AIGCGenerationParamType generationParamType,
            List referenceImagePaths
    ) {
        editorProAIGCMediaItemModel.creationTime = downloadItemResult.timestamp;
        String mediaFilePath = downloadItemResult.localFilePath;
        editorProAIGCMediaItemModel.mediaFilePath = mediaFilePath;
        editorProAIGCMediaItemModel.serverDownloadUrl = downloadItemResult.url;
        String holderPicPath = mediaFilePath;
        // For T2I the downloaded image itself serves as the holder picture.
        if (generationParamType == AIGCGenerationParamType.T2I_TYPE) {
            editorProAIGCMediaItemModel.holderPicturePath = holderPicPath;
            editorProAIGCMediaItemModel.referenceImagePathList = referenceImagePaths;
        } else if (generationParamType == AIGCGenerationParamType.T2V_TYPE) {
            // For T2V the holder picture is the downloaded thumbnail, and the single reference
            // path is the first list entry, or an empty string when no first entry is found.
            editorProAIGCMediaItemModel.holderPicturePath = downloadItemResult.thumbnailLocalFilePath;
            String background = (String) CollectionHelpers.getOrNull(0, referenceImagePaths);
            if (background == null) {
                background = "";
            }
            editorProAIGCMediaItemModel.referenceImagePath = background;
            editorProAIGCMediaItemModel.referenceImagePathList = referenceImagePaths;
        }
    }
}
