/*
 * Finishes the room-cover path of AddToStoryAction3. A loaded bitmap, or null after a failure,
 * goes to submitBitmap with the stored context and owner, while progress is ignored.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

public final class CoverImageCallback implements BitmapCallback12 {

    public final AddToStoryAction3 owner;
    public final Context context;

    public CoverImageCallback(AddToStoryAction3 owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onFailed(Throwable th) {
        AddToStoryAction3.submitBitmap(this.context, null, owner);
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        AddToStoryAction3.submitBitmap(this.context, bitmap, owner);
    }

    /**
     * A canceled load submits nothing, so no background task runs for that share.
     */
    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onProgress(float f) {
    }
}
