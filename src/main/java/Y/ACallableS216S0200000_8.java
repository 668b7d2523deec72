/*
 * Bundles eight background jobs behind one Callable. The constructor stores a receiver, a payload
 * and a selector, and call() runs the static body the selector picks, or returns null for any
 * other selector. Each body casts receiver and payload to the types its job needs and wraps its
 * work in a TraceLogger begin/end pair under its own label. The jobs are: render and optionally
 * crop the edited image, synthesize a preview bitmap, save a small temp JPEG, log a
 * publish-preview event, look up an account user, start a font download, wait on a latch before
 * posting a render-ready event, and compile all stickers in parallel into an id-to-value map.
 */
package Y;

import X.MobEnterAppEvent4;
import X.EventParam4;
import X.EventTracker6;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.LocalFile;
import X.EventParams7;
import X.CreativeFileResolver;
import X.AspectHelper;
import X.StickerCompiler;
import X.NleModelProvider;
import X.EditorSession;
import X.PathScene;
import X.ImageSynthesisTask;
import X.CoverRenderConfig;
import X.ThumbnailCallback2;
import X.PreviewSurface;
import X.StickerManager;
import X.StickerItem2;
import X.GlobalHolder;
import X.ImageEditItemScene;
import X.PhotoModeEditState;
import X.ImageEditItemSceneHolder;
import X.EmbeddedStickerViewModel;
import X.EPSceneLegacyComponent;
import X.SoundTrackArgs;
import X.EditorSession2;
import X.FontDownloadCallback;
import X.PublishEditHelper2;
import X.EditorState3;
import X.FrameExtractor;
import X.ServiceLocator30;
import X.UserInfo7;
import X.TaskExecutor9;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ACallableS216S0200000_8 implements Callable {
    /**
     * Fixed at construction and read only by call(); values 0 to 7 select a job, and anything else
     * makes call() return null.
     */
    public final int switching_field;
    /**
     * Its type depends on the selector, and the cast inside each job throws ClassCastException if
     * the wrong type was passed.
     */
    public Object receiver;
    /**
     * Second argument of the job, also cast per selector: a crop Rect, a Boolean, a Bitmap, event
     * params, sound-track args, font style data, a view model, or a result callback.
     */
    public Object payload;

    public ACallableS216S0200000_8(Object receiver, Object payload, int switching_field) {
        this.switching_field = switching_field;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * Reads the current editor state, hands its NLE model to the scene's editor callbacks, then
     * extracts a frame and passes it to the image view manager, either cropped or whole; returns
     * Unit.
     */
    public static final Object call$0(final ACallableS216S0200000_8 thiz) {
        TraceLogger.begin("ImageEditItemScene@e4f8.generateImageByNLE$3");

        // A null editor state throws IllegalArgumentException before anything is stored or
        // rendered.
        Object value = ((ImageEditItemScene) thiz.receiver).getEditPreviewApi51().getEditorState().getValue();
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        EditorState3 editorState = (EditorState3) value;

        ImageEditItemScene imageEditItemScene = (ImageEditItemScene) thiz.receiver;

        // The model is stored only when editorCallbacks is set, and in that branch a null item id
        // or a null model throws rather than being skipped.
        PhotoModeEditState listener = imageEditItemScene.editorCallbacks;
        if (listener != null) {
            String itemId = imageEditItemScene.imageData.getId();
            if (itemId == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            NLEModel nleModel = NleModelProvider.getNleModel(editorState);
            if (nleModel == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            listener.putNleModel(nleModel, itemId);
        }

        // If the session, its editor, the frame extractor or the extracted frame is null, no image
        // is delivered and the job still returns Unit normally.
        EditorSession editorSession = NleModelProvider.getEditorSession(editorState);
        if (editorSession != null) {
            EditorSession2 editorSession2 = editorSession.editor;
            if (editorSession2 != null) {
                FrameExtractor frameExtractor = editorSession2.getFrameExtractor();
                if (frameExtractor != null) {
                    Bitmap originBitmap;
                    originBitmap = frameExtractor.extractFrame(-1);
                    if (originBitmap != null) {
                        Rect cropRect = (Rect) thiz.payload;
                        int originWidth = originBitmap.getWidth();
                        int originHeight = originBitmap.getHeight();

                        // Crop to the requested rect only when it fits inside the rendered frame
                        if (cropRect.width() <= originWidth && cropRect.height() <= originHeight) {
                            // Negative left and top are clamped to 0, and right and bottom are
                            // capped at the frame size. For example, a 1080x1920 frame with rect
                            // (-10, 100, 1000, 2000) passes the size check (1010 ≤ 1080, 1900 ≤
                            // 1920) and is cropped from (0, 100) with size 1000x1820.
                            int left = Math.max(cropRect.left, 0);
                            int top = Math.max(cropRect.top, 0);
                            Bitmap mHBitmap = Bitmap.createBitmap(originBitmap, left, top,
                                    Math.min(cropRect.right, originWidth) - left,
                                    Math.min(cropRect.bottom, originHeight) - top);

                            imageEditItemScene.imageViewManager.onLatestImageGet(mHBitmap,
                                    imageEditItemScene.albumData.getAutoEnhanceOn());
                            // The original is recycled only after the crop has been copied out of
                            // it. In the else branch the original itself is handed on, so it stays
                            // alive.
                            originBitmap.recycle();
                            BitmapCrashChecker.recordBitmapRecyclePoint(originBitmap);
                        } else {
                            imageEditItemScene.imageViewManager.onLatestImageGet(originBitmap,
                                    imageEditItemScene.albumData.getAutoEnhanceOn());
                        }
                    }
                }
            }
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageEditItemScene@e4f8.generateImageByNLE$3");
        return unit;
    }

    /**
     * Builds a render config from the Boolean payload, the VE preview workspace path and the image
     * edit model's map, then synthesizes the holder's image at the preview surface's view size and
     * returns the resulting Bitmap.
     */
    public static final Object call$1(final ACallableS216S0200000_8 thiz) {
        Bitmap bitmap;
        TraceLogger.begin("ImageViewManager@63e.compileTempImageForChange$1");
        ImageEditItemSceneHolder holder = (ImageEditItemSceneHolder) thiz.receiver;

        final CoverRenderConfig arg;
        arg = new CoverRenderConfig((Boolean) thiz.payload,
                ServiceLocator30.getInstance().getPublishService().getPathService()
                        .getWorkspacePath(holder.creativeInfo, PathScene.VE_PREVIEW_WORKSPACE, "", true),
                holder.creativeModel.imageEditModel.map, 16);

        ImageSynthesisTask task = new ImageSynthesisTask(holder.imageItem, holder.previewSurface,
                holder.creativeModel, null, arg, null, null, 232);

        int updateWidth;
        // The output size is taken from the surface view's width and height, so the bitmap has the
        // dimensions of the on-screen preview.
        updateWidth = holder.previewSurface.getSurfaceData().getSurfaceViewWidth();

        int updateHeight;
        updateHeight = holder.previewSurface.getSurfaceData().getSurfaceViewHeight();
        bitmap = task.synthesize(updateWidth, updateHeight);
        TraceLogger.end("ImageViewManager@63e.compileTempImageForChange$1");
        return bitmap;
    }

    /**
     * Saves the payload bitmap as a JPEG in the creative's temp directory and, on success, records
     * that path on the image item; returns Unit.
     */
    public static final Object call$2(final ACallableS216S0200000_8 thiz) {
        final ImageEditItemSceneHolder imageEditItemSceneHolder;
        TraceLogger.begin("ImageViewManager@63e.getLargeImageOptimizedBitmap$1$1");
        imageEditItemSceneHolder = (ImageEditItemSceneHolder) thiz.receiver;
        final Bitmap bitmap;
        bitmap = (Bitmap) thiz.payload;

        final int currentIndex;
        currentIndex = imageEditItemSceneHolder.index;

        // The name joins the holder index, the current time in milliseconds and a fixed suffix.
        // For example, index 3 with clock value 12345 gives "3_12345_edit_temp_mini.jpeg", so
        // repeated saves for one index get distinct files.
        String fileName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(currentIndex).append('_')
                .append(System.currentTimeMillis()).append("_edit_temp_mini").append(".jpeg"));

        final File file2;
        file2 = CreativeFileResolver.getTempDir(imageEditItemSceneHolder.creativeInfo);
        final boolean saved;
        saved = AspectHelper.saveBitmap(bitmap, file2.getPath(), fileName);
        // The mini path is set only when saveBitmap reports success. Its second argument is the
        // negation of the publish service's logo switch.
        if (saved) {
            imageEditItemSceneHolder.imageItem.getEditImageInfo().setTempSynthesisMiniPath(
                    new LocalFile(file2, fileName).getPath(),
                    !ServiceLocator30.getInstance().getPublishService().getLogoSwitch());
        }

        // The report runs for both outcomes with the same rebuilt path, so failed saves are
        // reported too.
        ImageEditItemSceneHolder.reportSaveBitmap(new LocalFile(file2, fileName).getPath(), saved);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageViewManager@63e.getLargeImageOptimizedBitmap$1$1");
        return unit;
    }

    /**
     * Adds an "original_resolution" entry computed from the scene's edit model to the payload
     * params, then logs them as the publish-preview performance event; returns null.
     */
    public static final Object call$3(final ACallableS216S0200000_8 thiz) {
        VEVideoPublishPreviewScene vEVideoPublishPreviewScene;
        EventParams7 eventParams7;
        vEVideoPublishPreviewScene = (VEVideoPublishPreviewScene) thiz.receiver;

        eventParams7 = (EventParams7) thiz.payload;
        TraceLogger.begin("VEVideoPublishPreviewScene@ca2a.mobPublishPreview$1L");

        eventParams7.putString("original_resolution",
                PublishEditHelper2.getResolution(vEVideoPublishPreviewScene.editModel));
        List<EventParam4> list = EventTracker6.paramList;

        EventTracker6.log("tool_performance_publish_preview", eventParams7.params);
        TraceLogger.end("VEVideoPublishPreviewScene@ca2a.mobPublishPreview$1L");
        return null;
    }

    /**
     * Looks up the account user from the two fields of the sound-track args and returns that
     * UserInfo7 as the job's result.
     */
    public static final Object call$4(final ACallableS216S0200000_8 thiz) {
        TraceLogger.begin("EPSceneLegacyComponent@6352.updateEditorEffectInfoTitle$2");

        EPSceneLegacyComponent ePSceneLegacyComponent;
        ePSceneLegacyComponent = (EPSceneLegacyComponent) thiz.receiver;

        SoundTrackArgs args = (SoundTrackArgs) thiz.payload;

        UserInfo7 userInfo;
        userInfo = ePSceneLegacyComponent.getAccountUser(args.first, args.second);
        TraceLogger.end("EPSceneLegacyComponent@6352.updateEditorEffectInfoTitle$2");
        return userInfo;
    }

    /**
     * Passes the style data's font id to the global font download, with a FontDownloadCallback
     * built from the same style data; returns null as soon as downloadFont returns.
     */
    public static final Object call$5(final ACallableS216S0200000_8 thiz) {
        final TextFontStyleData textFontStyleData;
        textFontStyleData = (TextFontStyleData) thiz.payload;
        TraceLogger.begin("EditStickerFontStyleManager@4190.downloadTextFontForFirstItem$1L");
        GlobalHolder.getInstance().downloadFont(textFontStyleData.fontId,
                new FontDownloadCallback(textFontStyleData, 1));
        TraceLogger.end("EditStickerFontStyleManager@4190.downloadTextFontForFirstItem$1L");
        return null;
    }

    /**
     * Blocks the running thread until the receiver latch reaches zero, then posts Unit to the view
     * model's render-ready LiveData; because postValue is used, this works off the main thread.
     */
    public static final Object call$6(final ACallableS216S0200000_8 thiz) throws InterruptedException {
        TraceLogger.begin("EditCanvasEmbeddedStickerController@d5f5.onRenderContextReady$5");
        CountDownLatch countDownLatch;
        countDownLatch = (CountDownLatch) thiz.receiver;

        // An interrupt here propagates as InterruptedException through call(), and the
        // render-ready event is then never posted.
        countDownLatch.await();

        LiveData liveData;
        liveData = ((EmbeddedStickerViewModel) thiz.payload).renderReadyEvent;

        Unit unit;
        unit = Unit.INSTANCE;
        liveData.postValue(unit);
        TraceLogger.end("EditCanvasEmbeddedStickerController@d5f5.onRenderContextReady$5");
        return unit;
    }

    /**
     * For each sticker, runs a task built from its preview surface on the worker executor, chained
     * to a thumbnail callback with the lazily created compiler. The job waits for all tasks, maps
     * each sticker id to its result value, and passes the map to the payload Function1.
     */
    public static final Object call$7(final ACallableS216S0200000_8 thiz) {
        TraceLogger.begin("StickerManager@19f6.compilerAllStickers$1");

        StickerCompiler value;
        value = (StickerCompiler) ((StickerManager) thiz.receiver).transformLazy.getValue();

        List<StickerItem2<StickerModel>> stickerItem2s;
        stickerItem2s = ((StickerManager) thiz.receiver).stickerList;

        // Task i is added in the same order as sticker i, and the result loop below relies on that
        // index pairing.
        ArrayList processingList;
        processingList = new ArrayList<>();

        // The sticker list is cast to ArrayList, so any other List implementation throws
        // ClassCastException here.
        ArrayList<StickerItem2<StickerModel>> stickerItems = (ArrayList) stickerItem2s;
        for (StickerItem2<StickerModel> stickerItem3 : stickerItems) {
            PreviewSurface previewSurface;
            previewSurface = stickerItem3.getSurface();

            BaseStickerModel model;
            model = stickerItem3.getModel();

            processingList.add(TaskExecutor9.call(new ACallableS401S0100000_8(previewSurface, 7),
                    TaskExecutor9.workerExecutor, null)
                    .continueWith(new ThumbnailCallback2(value, model, 5), TaskExecutor9.continuationExecutor));
        }

        TaskExecutor9<Void> allTasks;
        allTasks = TaskExecutor9.whenAll(processingList);
        try {
            allTasks.waitForCompletion();
        } catch (Exception e2) {
            // Each task's outcome is checked individually below
        }

        HashMap linkedHashMap;
        // A LinkedHashMap keeps the sticker list order. If two stickers share an id, the later
        // value overwrites the earlier one but keeps its first position.
        linkedHashMap = new LinkedHashMap<>();
        int size22;
        size22 = processingList.size();
        for (int index = 0; index < size22; index++) {
            // success decides whether the task's value or an empty string is stored, so every
            // sticker id appears in the map.
            if (((MobEnterAppEvent4) ((TaskExecutor9) ListProtector.get(processingList, index)).getResult()).success) {
                linkedHashMap.put(ListProtector.get(stickerItems, index).getStickerId(),
                        ((MobEnterAppEvent4) ((TaskExecutor9) ListProtector.get(processingList, index)).getResult()).value);
            } else {
                linkedHashMap.put(ListProtector.get(stickerItems, index).getStickerId(), "");
            }
        }

        ((Function1) thiz.payload).invoke(linkedHashMap);
        Unit unit;
        unit = Unit.INSTANCE;
        TraceLogger.end("StickerManager@19f6.compilerAllStickers$1");
        return unit;
    }

    @Override
    public final Object call() throws InterruptedException {
        // Only selector 6 can throw the declared InterruptedException, and unknown selectors
        // return null.
        switch (this.switching_field) {
            case 0:
                return call$0(this);
            case 1:
                return call$1(this);
            case 2:
                return call$2(this);
            case 3:
                return call$3(this);
            case 4:
                return call$4(this);
            case 5:
                return call$5(this);
            case 6:
                return call$6(this);
            case 7:
                return call$7(this);
            default:
                return null;
        }
    }
}
