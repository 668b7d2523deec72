/*
 * Takes the bitmap from a finished background load for an
 * IntelligentDecorationBoardForYouPowerCell, caches it on the captured ImageContent and sets it as
 * the drawable of the cell's background view, between trace begin and end markers.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.cell.IntelligentDecorationBoardForYouPowerCell;
import com.bytedance.android.livesdk.model.ImageContent;

public final class IntelligentDecorationBoardBackgroundConsumer<T> implements Consumer {
    public final ImageContent content;
    public final IntelligentDecorationBoardForYouPowerCell cell;

    public IntelligentDecorationBoardBackgroundConsumer(ImageContent imageContent, IntelligentDecorationBoardForYouPowerCell intelligentDecorationBoardForYouPowerCell) {
        this.content = imageContent;
        this.cell = intelligentDecorationBoardForYouPowerCell;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("IntelligentDecorationBoardForYouPowerCell@330c.updateBackgroundImage$3");
        Bitmap bitmap = (Bitmap) obj;
        this.content.bitmap = bitmap;
        // getBackgroundView is called once for the target and once for its Resources; a null
        // bitmap sets a null drawable, clearing the view.
        this.cell.getBackgroundView().setImageDrawable(this.content.bitmap != null ? new BitmapDrawable(this.cell.getBackgroundView().getResources(), this.content.bitmap) : null);
        TraceLogger.end("IntelligentDecorationBoardForYouPowerCell@330c.updateBackgroundImage$3");
    }
}
