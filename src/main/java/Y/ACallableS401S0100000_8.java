/*
 * Eight unrelated task bodies share one Callable: the constructor stores a target object and an
 * index, and call() dispatches on the index to one static body, which casts target to the type it
 * needs. The bodies render a text sticker into a bitmap, store an NLE model and deliver a captured
 * preview frame for an image edit scene, set or clear a pin flag and its live data on two dialog
 * types, delete a set of cached file paths, and snapshot a preview surface. Each body brackets its
 * work with TraceLogger.begin and TraceLogger.end using matching labels. The bodies share no state
 * with each other.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.NleModelProvider;
import app.ui.EditorSession;
import app.ui.PreviewSurface;
import app.ui.SafeHandlerHolder;
import app.ui.DisabledFlagProvider2;
import app.ui.TextStickerItem;
import app.ui.InfoStickerDialogHolder;
import app.ui.PinDialogPanel;
import app.ui.ImageEditItemScene;
import app.ui.PhotoModeEditState;
import app.ui.ImageEditItemSceneHolder;
import app.ui.EditorSession2;
import app.ui.PendingEffectSet;
import app.ui.EditorState3;
import app.ui.FrameExtractor;
import app.ViewDrawer;
import app.ui.FileDeleter3;
import app.ui.ServiceLocator30;
import app.PinDialogPanelCallback;
import app.PinSeekCallback;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.vesdk.VEEditor;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS401S0100000_8 implements Callable {
    /**
     * Fixed at construction; values 0 to 7 select a body in call(), and any other value makes
     * call() return null without touching target.
     */
    public final int taskIndex;
    /**
     * The only input to every body, so its runtime type must match what the body for taskIndex
     * casts it to: TextStickerData for 0, ImageEditItemScene for 1, PinDialogPanel for 2 and 3,
     * PendingEffectSet for 4, InfoStickerDialogHolder for 5 and 6, PreviewSurface for 7; any other
     * type throws ClassCastException.
     */
    public Object target;

    public ACallableS401S0100000_8(Object target, int taskIndex) {
        this.taskIndex = taskIndex;
        this.target = target;
    }

    /**
     * Builds a text sticker view from the TextStickerData in target, draws it off screen, and
     * returns a new ARGB_8888 bitmap sized to the data's layout width and height.
     */
    public static final Object call$0(ACallableS401S0100000_8 callable) {
        TraceLogger.begin("StickerCompileManager@fc40.compileTextSticker$1");
        TextStickerItem textStickerItem = new TextStickerItem(ServiceLocator30.appContext, SafeHandlerHolder.handler, (TextStickerData) callable.target, false, new DisabledFlagProvider2(), Boolean.FALSE);
        // Layout sizes are truncated to int, so 120.9 by 40.2 gives a 120 by 40 bitmap;
        // Bitmap.createBitmap rejects a zero or negative size, so both values must be at least 1
        // after truncation.
        int layoutWidth = (int) ((TextStickerData) callable.target).getLayoutWidth();
        int layoutHeight = (int) ((TextStickerData) callable.target).getLayoutHeight();
        Bitmap createBitmap = Bitmap.createBitmap(layoutWidth, layoutHeight, Bitmap.Config.ARGB_8888);
        // The density comes from the display, so the bitmap reports the same dpi as on-screen
        // views.
        createBitmap.setDensity(ServiceLocator30.appContext.getResources().getDisplayMetrics().densityDpi);
        Canvas canvas = new Canvas(createBitmap);
        // The view is measured and laid out at the bitmap's size before drawing, because a view
        // that has never been laid out has no bounds to draw into the canvas.
        textStickerItem.measure(View.MeasureSpec.makeMeasureSpec(layoutWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(layoutHeight, 1073741824));
        textStickerItem.layout(0, 0, layoutWidth, layoutHeight);
        ViewDrawer.draw(canvas, textStickerItem);
        // TraceLogger.end is reached only when the body finishes without throwing, and the same
        // holds for every body here.
        TraceLogger.end("StickerCompileManager@fc40.compileTextSticker$1");
        return createBitmap;
    }

    /**
     * Stores the scene's NLE model under the image id, then captures the current player frame and
     * passes it to the scene's image manager along with the album's auto-enhance setting; returns
     * Unit.
     */
    public static final Object call$1(ACallableS401S0100000_8 callable) {
        TraceLogger.begin("ImageEditItemScene@e4f8.generateImageByNLE$1");
        Object value = ((ImageEditItemScene) callable.target).getEditPreviewApi51().liveData().getValue();
        // The preview state is required, so a null value throws IllegalArgumentException before
        // anything is stored.
        if (value == null) {
            String str = "Required value was null.";
            str.toString();
            throw new IllegalArgumentException(str);
        }
        EditorState3 editorState3 = (EditorState3) value;
        ImageEditItemScene imageEditItemScene = (ImageEditItemScene) callable.target;
        PhotoModeEditState photoModeEditState = imageEditItemScene.editorCallbacks;
        // The model is stored only when editorCallbacks is set, and only then are the image id and
        // the model checked; a null in either throws IllegalArgumentException.
        if (photoModeEditState != null) {
            String id = imageEditItemScene.imageData.getId();
            if (id == null) {
                String str2 = "Required value was null.";
                str2.toString();
                throw new IllegalArgumentException(str2);
            }
            NLEModel nleModel = NleModelProvider.getModel(editorState3);
            if (nleModel == null) {
                String str3 = "Required value was null.";
                str3.toString();
                throw new IllegalArgumentException(str3);
            }
            photoModeEditState.putNleModel(nleModel, id);
        }
        // A null session, inner session, player or captured frame silently skips frame delivery,
        // so the model can be stored even though no image is delivered.
        EditorSession editorSession = NleModelProvider.getEditorSession(editorState3);
        if (editorSession != null) {
            EditorSession2 editorSession2 = editorSession.editorSession2;
            if (editorSession2 != null) {
                FrameExtractor player = editorSession2.getPlayer();
                if (player != null) {
                    Bitmap captureFrame = player.captureFrame(-1);
                    if (captureFrame != null) {
                        ImageEditItemScene imageEditItemScene2 = (ImageEditItemScene) callable.target;
                        ImageEditItemSceneHolder imageEditItemSceneHolder = imageEditItemScene2.imageViewManager;
                        (imageEditItemSceneHolder == null ? null : imageEditItemSceneHolder).onLatestImageGet(captureFrame, imageEditItemScene2.albumData.getAutoEnhanceOn());
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageEditItemScene@e4f8.generateImageByNLE$1");
        return unit;
    }

    /**
     * Ends a pin on a PinDialogPanel: clears the pinning flag, pushes false to the pin live data,
     * then seeks the editor to position 0 with the LastSeek flag, passing a PinDialogPanelCallback
     * bound to the same panel.
     */
    public static final Object call$2(ACallableS401S0100000_8 callable) {
        TraceLogger.begin("FTCPinHelper@6e9d.callback$1$1");
        PinDialogPanel pinDialogPanel = (PinDialogPanel) callable.target;
        // The flag and the live data are reset before the seek is issued, so observers see pinning
        // end before any seek work starts.
        pinDialogPanel.pinning = false;
        pinDialogPanel.viewModel.getPinLiveData().setValue(Boolean.FALSE);
        PinDialogPanel pinDialogPanel2 = (PinDialogPanel) callable.target;
        pinDialogPanel2.editor.seekTo(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, new PinDialogPanelCallback(pinDialogPanel2));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FTCPinHelper@6e9d.callback$1$1");
        return unit;
    }

    /**
     * Counterpart of call$2 for a successful pin start: sets the flag and the live data to true
     * and performs no seek.
     */
    public static final Object call$3(ACallableS401S0100000_8 callable) {
        TraceLogger.begin("FTCPinHelper@6e9d.startPin$1$onSuccess$1");
        PinDialogPanel pinDialogPanel = (PinDialogPanel) callable.target;
        pinDialogPanel.pinning = true;
        pinDialogPanel.viewModel.getPinLiveData().setValue(Boolean.TRUE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FTCPinHelper@6e9d.startPin$1$onSuccess$1");
        return unit;
    }

    /**
     * Deletes every path held in the PendingEffectSet, then empties the set.
     */
    public static final Object call$4(ACallableS401S0100000_8 callable) {
        TraceLogger.begin("EditorProFileCenter@d943.clearCache$1");
        for (String str : ((PendingEffectSet) callable.target).items) {
            FileDeleter3.delete(str);
        }
        ((PendingEffectSet) callable.target).items.clear();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditorProFileCenter@d943.clearCache$1");
        return unit;
    }

    /**
     * Same steps as call$2, applied to an InfoStickerDialogHolder, with a PinSeekCallback bound to
     * that holder receiving the seek result.
     */
    public static final Object call$5(ACallableS401S0100000_8 callable) {
        TraceLogger.begin("PinHelper@7698.callback$1$1");
        InfoStickerDialogHolder infoStickerDialogHolder = (InfoStickerDialogHolder) callable.target;
        infoStickerDialogHolder.pinning = false;
        infoStickerDialogHolder.viewModel.getPinLiveData().setValue(Boolean.FALSE);
        InfoStickerDialogHolder infoStickerDialogHolder2 = (InfoStickerDialogHolder) callable.target;
        infoStickerDialogHolder2.editor.seekTo(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, new PinSeekCallback(infoStickerDialogHolder2));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PinHelper@7698.callback$1$1");
        return unit;
    }

    /**
     * Same as call$3 for an InfoStickerDialogHolder: marks pinning and publishes true.
     */
    public static final Object call$6(ACallableS401S0100000_8 callable) {
        TraceLogger.begin("PinHelper@7698.startPin$1$onSuccess$1");
        InfoStickerDialogHolder infoStickerDialogHolder = (InfoStickerDialogHolder) callable.target;
        infoStickerDialogHolder.pinning = true;
        infoStickerDialogHolder.viewModel.getPinLiveData().setValue(Boolean.TRUE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PinHelper@7698.startPin$1$onSuccess$1");
        return unit;
    }

    /**
     * Returns the result of snapshot() on the PreviewSurface in target, unchanged.
     */
    public static final Object call$7(ACallableS401S0100000_8 callable) {
        TraceLogger.begin("StickerCompilerManager@f6a9.getCompileStickerTask$1");
        Bitmap snapshot = ((PreviewSurface) callable.target).snapshot();
        TraceLogger.end("StickerCompilerManager@f6a9.getCompileStickerTask$1");
        return snapshot;
    }

    // Runs the task body selected by taskIndex.
    @Override
    public final Object call() {
        // Each case passes this instance, so the static body reads target from it.
        switch (this.taskIndex) {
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
                // Indices outside 0 to 7 return null.
                return null;
        }
    }
}
