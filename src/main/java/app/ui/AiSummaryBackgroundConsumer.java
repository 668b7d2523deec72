/*
 * Receives a loaded bitmap for an AI summary board background, stores it on the ImageContent so a
 * later bind finds it cached and skips reloading, and shows it in the holder's background view
 * wrapped in a BitmapDrawable.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.android.livesdk.model.ImageContent;

public final class AiSummaryBackgroundConsumer<T> implements Consumer {
    public final ImageContent content;
    public final AiSummaryBoardViewHolder holder;

    public AiSummaryBackgroundConsumer(ImageContent imageContent, AiSummaryBoardViewHolder aiSummaryBoardViewHolder) {
        this.content = imageContent;
        this.holder = aiSummaryBoardViewHolder;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AiSummaryBoardViewHolder@d1cf.updateBackgroundImage$3");
        Bitmap bitmap = (Bitmap) obj;
        this.content.bitmap = bitmap;
        // A null bitmap sets a null drawable, clearing the background instead of keeping an old
        // image.
        this.holder.backgroundView.setImageDrawable(bitmap != null ? new BitmapDrawable(this.holder.backgroundView.getResources(), bitmap) : null);
        TraceLogger.end("AiSummaryBoardViewHolder@d1cf.updateBackgroundImage$3");
    }
}
