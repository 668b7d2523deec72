/*
 * Converts each input image of a message into a MediaModel built from the image id and carrying
 * its path, returning the list in image order without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.List;

public final class MediaModelStep implements SuspendStep<Void, List<? extends MediaModel>> {
    public final VisualPoetUserMessage message;

    public MediaModelStep(VisualPoetUserMessage visualPoetUserMessage) {
        this.message = visualPoetUserMessage;
    }

    @Override
    public final Object invoke(Object input, RunSerialOnceSafeContinuation continuation) {
        VisualPoetUserMessage msg = this.message;
        List<InputImage> images = msg.data.images;
        // Capacity comes from sizeOrDefault with 10 as the fallback; an empty image list yields an
        // empty result.
        ArrayList<MediaModel> mediaModels = new ArrayList<>(CollectionUtils2.sizeOrDefault(images, 10));
        for (InputImage img : images) {
            MediaModel mediaModel = new MediaModel(img.id);
            mediaModel.LJIILJJIL(img.path);
            mediaModels.add(mediaModel);
        }
        return mediaModels;
    }
}
