/*
 * Finds a child view in the cell's item view by a fixed id each time it is invoked, so the lookup
 * waits until the view is needed and returns null when the id is absent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureSelectorCell;

import kotlin.jvm.functions.Function0;

public final class PictureViewLambdaOne extends LambdaBase implements Function0 {

    public final SceneryPictureSelectorCell cell;

    public PictureViewLambdaOne(SceneryPictureSelectorCell sceneryPictureSelectorCell) {
        super(0);
        cell = sceneryPictureSelectorCell;
    }

    @Override
    public final Object invoke() {
        return cell.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.lyv);
    }
}
