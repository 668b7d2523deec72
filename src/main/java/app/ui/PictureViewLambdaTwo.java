/*
 * Looks up, on each invocation, the child view with a fixed id inside the cell's item view,
 * deferring the search until needed and giving null if no such view exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureSelectorCell;

import kotlin.jvm.functions.Function0;

public final class PictureViewLambdaTwo extends LambdaBase implements Function0 {

    public final SceneryPictureSelectorCell cell;

    public PictureViewLambdaTwo(SceneryPictureSelectorCell sceneryPictureSelectorCell) {
        super(0);
        cell = sceneryPictureSelectorCell;
    }

    @Override
    public final Object invoke() {
        return cell.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.beq);
    }
}
