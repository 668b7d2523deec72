/*
 * Reports an image edit session to a JS bridge method. It reuses one Result object whose
 * editStatus is 1 on start, 2 on progress and 0 on finish.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.browser.jsbridge.newmethods.EditImageForSubMethod;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;

public final class EditImageCallback extends EditCallback3 {
    public final EditImageForSubMethod method;
    /**
     * Shared by all three callbacks, so each send carries the status set just before it.
     */
    public final EditImageForSubMethod.Result result = new EditImageForSubMethod.Result();

    public EditImageCallback(EditImageForSubMethod editImageForSubMethod) {
        this.method = editImageForSubMethod;
    }

    @Override
    public void onStart() {
        this.result.editStatus = 1;
        this.method.sendEditResult(this.result, null, null);
    }

    @Override
    public void onProgress() {
        this.result.editStatus = 2;
        this.method.sendEditResult(this.result, null, null);
    }

    @Override
    public void onFinish(LastFinishParams lastFinishParams) {
        this.result.editStatus = 0;
        Bitmap bitmap = lastFinishParams.bitmap;
        LiveSubMediaModel model = lastFinishParams.model;
        // Only finish sends the bitmap; the sticker flag is null when the finish params carry no
        // model.
        this.method.sendEditResult(this.result, bitmap, model != null ? Integer.valueOf(model.getWithTextSticker()) : null);
    }
}
