/*
 * Zero-argument lambda that, on each invoke, asks the sticker manager component's tools business
 * service to produce poll detail save data, looking the service up anew every time rather than
 * holding it.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerManagerComponent;

import kotlin.jvm.functions.Function0;

public final class PollDetailSaveDataSupplier extends LambdaBase implements Function0 {
    public final CellStickerManagerComponent component;

    public PollDetailSaveDataSupplier(CellStickerManagerComponent cellStickerManagerComponent) {
        this.component = cellStickerManagerComponent;
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.component.getToolsBusinessService().producePollDetailSaveData();
    }
}
