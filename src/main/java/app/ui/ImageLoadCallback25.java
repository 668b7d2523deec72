/*
 * Handles a loaded background bitmap for a SceneryBoardView: it caches the bitmap on the board's
 * current scenery image content, shows the captured image content's bitmap in the mask view, then
 * calls the loaded callback. The callback runs even when the board has no scenery content or no
 * mask view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageLoadCallback25<T> implements Consumer {
    public final SceneryBoardView sceneryBoard;
    public final ImageContent imageContent;
    public final Function0<Unit> onLoaded;

    public ImageLoadCallback25(SceneryBoardView sceneryBoardView, ImageContent imageContent, BackgroundLoadedCallback backgroundLoadedCallback) {
        this.sceneryBoard = sceneryBoardView;
        this.imageContent = imageContent;
        this.onLoaded = backgroundLoadedCallback;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SceneryBoard@5203.updateBackgroundImage$3");
        Bitmap bitmap = (Bitmap) obj;
        // The bitmap is cached on the scenery content the board holds when the load completes, not
        // on the captured imageContent; if the board has none, nothing is cached.
        SceneryContent sceneryContent = this.sceneryBoard.getSceneryContent();
        if (sceneryContent != null) {
            ImageContent imageContent = sceneryContent.imageContent;
            if (imageContent != null) {
                imageContent.bitmap = bitmap;
            }
        }
        BitmapImageView bitmapImageView = this.sceneryBoard.maskView;
        if (bitmapImageView != null) {
            ImageContent imageContent2 = this.imageContent;
            // A null bitmap on the captured content sets a null drawable, clearing the mask.
            bitmapImageView.setImageDrawable(imageContent2.bitmap != null ? new BitmapDrawable(this.sceneryBoard.getResources(), imageContent2.bitmap) : null);
        }
        this.onLoaded.invoke();
        TraceLogger.end("SceneryBoard@5203.updateBackgroundImage$3");
    }
}
