/*
 * Holds an edit model with the ids of its album images, taken once at construction, and offers a
 * static step that fills an image's synthesis data and source info from a new source image.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

public final class ImageAlbumIds {
    /**
     * Ids keep the album's image order and keep duplicates; the list stays empty for a null model,
     * no album data or no image list, and later album edits are not reflected.
     */
    public final List<String> ids = new ArrayList<>();
    public final VideoPublishEditModel model;

    public ImageAlbumIds(VideoPublishEditModel videoPublishEditModel) {
        List<SingleImageData> imageList;
        this.model = videoPublishEditModel;
        if (videoPublishEditModel != null) {
            VideoPublishEditModel videoPublishEditModel2 = videoPublishEditModel;
            ImageAlbumData imageAlbumData = videoPublishEditModel2.getImageAlbumData();
            if (!(imageAlbumData == null || (imageList = imageAlbumData.getImageList()) == null)) {
                for (SingleImageData singleImageData : imageList) {
                    this.ids.add(singleImageData.getId());
                }
            }
        }
    }

    /**
     * Synthesis data is rebuilt from the source path and size, with zero and nulls for the rest,
     * only when it is missing, has a null path, or a0.LJJJ returns true for that path; otherwise
     * the existing data is kept.
     */
    public static void applySynthesisResult(SingleImageData singleImageData, SrcImageInfo srcImageInfo) {
        String str;
        ImageSynthesisResult synthesisData = singleImageData.getSynthesisData();
        if (synthesisData == null || (str = synthesisData.getPath()) == null || a0.LJJJ(str)) {
            singleImageData.setSynthesisData(new ImageSynthesisResult(srcImageInfo.getPath(), srcImageInfo.getWidth(), srcImageInfo.getHeight(), 0, null, null, null, null, null));
        }
        // The image must already have source info, since copy is called on it; path, height, width
        // and alt text come from the argument, while remoteUri is kept from the old info.
        SrcImageInfo srcImageInfo3 = singleImageData.getSrcImageInfo();
        String path = srcImageInfo.getPath();
        int width = srcImageInfo.getWidth();
        int height = srcImageInfo.getHeight();

        singleImageData.setSrcImageInfo(srcImageInfo3.copy(path, height, width, srcImageInfo.getAltText(), srcImageInfo3.remoteUri));
    }
}
