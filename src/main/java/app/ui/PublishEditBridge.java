/*
 * Starts an image preparation task chosen by an experiment flag, runs it on the IO scheduler, and
 * delivers its result or error on the main scheduler.
 */
package app.ui;

import Y.LambdaConsumer;
import Y.StickerConsumer;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublishEditBridge {
    public final VideoPublishEditModel model;

    public PublishEditBridge(VideoPublishEditModel videoPublishEditModel) {
        this.model = videoPublishEditModel;
    }

    public final void calculateBackgroundColor(String imagePath, String creativePath, Function1<? super Boolean, Unit> onFinish) {
        TaskObservable createPrepareTask;
        if (StoryImportPhotoExperiment.isImportPhotoEnabled()) {
            createPrepareTask = TaskObservable.fromCallable(new CanvasOriginFileCallable<>(new BitmapSizeLoader(model.getCreativeInfo(), false), imagePath, creativePath, null)).observeOn(IoSchedulers.get());
        } else {
            SingleImagePreparer preparer = new SingleImagePreparer(model.getCreativeInfo(), new BitmapSizeCalculator(false, false, 3));
            // Mask 52 (4+16+32) makes the preparer use its own creative directory and forces
            // fixedRatio false, while creativePath passes through as the background path.
            createPrepareTask = SingleImagePreparer.createPrepareTask$default(preparer, imagePath, false, creativePath, false, 52);
        }
        // Both outcomes carry onFinish: results go to StickerConsumer with the image path and this
        // bridge, errors to LambdaConsumer.
        createPrepareTask.subscribeOn(IoSchedulers.get()).observeOn(MainSchedulers.get())
                .subscribe(new StickerConsumer(imagePath, this, onFinish, 0), new LambdaConsumer(onFinish, 67));
    }
}
