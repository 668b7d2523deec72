/*
 * Callback that copies the decoration entrance from edit log data into the view model's
 * entranceSource, or falls back to "live_take_page".
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.BoardsDisplayViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntranceSourceLambda extends Lambda implements Function1<DecorationEditLogData, Unit> {
    public final BoardDisplayView presenter;
    @Override
    public final Unit invoke(DecorationEditLogData decorEntLogData) {
        BoardsDisplayViewModel vm = presenter.getViewModel();
        String entrance = null;
        HashMap<String, String> params;
        // Null log data, null params or a missing key all leave entrance null, which selects the
        // default below.
        if (decorEntLogData != null && (params = decorEntLogData.commonParams) != null) {
            entrance = params.get("decoration_entrance");
        }

        if (entrance == null) {
            entrance = "live_take_page";
        }

        // Overwrites any earlier value. BoardItemScaleChangedRef reads this field as the entrance
        // for its zoom report.
        vm.entranceSource = entrance;
        return Unit.INSTANCE;
    }

    public EntranceSourceLambda(BoardDisplayView presenter) {
        super(1);
        this.presenter = presenter;

    }
}
