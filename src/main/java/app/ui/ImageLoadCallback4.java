/*
 * Receives a loaded background bitmap for an IntelligentTemplateForYouDecorationCell, caches it on
 * the captured ImageContent and shows it in the cell's background view as a BitmapDrawable built
 * with that view's resources, inside trace begin and end markers.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.intelligent.cell.IntelligentTemplateForYouDecorationCell;
import com.bytedance.android.livesdk.model.ImageContent;

public final class ImageLoadCallback4<T> implements Consumer {
    public final ImageContent content;
    public final IntelligentTemplateForYouDecorationCell cell;

    public ImageLoadCallback4(ImageContent imageContent, IntelligentTemplateForYouDecorationCell intelligentTemplateForYouDecorationCell) {
        this.content = imageContent;
        this.cell = intelligentTemplateForYouDecorationCell;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("IntelligentTemplateForYouDecorationCell@2412.updateBackgroundImage$3");
        Bitmap bitmap = (Bitmap) obj;
        // The field is written first and read back for the drawable, so a null delivery clears
        // both the cached bitmap and the shown image.
        this.content.bitmap = bitmap;
        BitmapImageView backgroundView = this.cell.getBackgroundView();
        ImageContent imageContent = this.content;
        backgroundView.setImageDrawable(imageContent.bitmap != null ? new BitmapDrawable(this.cell.getBackgroundView().getResources(), imageContent.bitmap) : null);
        TraceLogger.end("IntelligentTemplateForYouDecorationCell@2412.updateBackgroundImage$3");
    }
}
