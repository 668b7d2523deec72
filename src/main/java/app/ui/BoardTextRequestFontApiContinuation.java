/*
 * State for one suspended font request on a BoardTextDynamicStyleViewModel; each resumption stores
 * its result in secondValue, marks label and calls fetchFontList with this object, returning its
 * value.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.font.viewmodel.BoardTextDynamicStyleViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.font.viewmodel.BoardTextDynamicStyleViewModel",
        f = "BoardTextDynamicStyleViewModel.kt",
        l = {72, 90},
        m = "requestFontApi"
)
public final class BoardTextRequestFontApiContinuation extends _03Yr {
    // Not assigned anywhere in this class.
    public Object firstValue;
    public Object secondValue;
    public final BoardTextDynamicStyleViewModel viewModel;
    public int label;

    public BoardTextRequestFontApiContinuation(final BoardTextDynamicStyleViewModel viewModel, final _03KS<? super BoardTextRequestFontApiContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object secondValue) {
        TraceLogger.begin("BoardTextDynamicStyleViewModel@9bd6.requestFontApi$1");
        // The incoming result goes into secondValue, which serves as this class's result slot,
        // before label gets its sign bit, so 1 becomes 0x80000001.
        this.secondValue = secondValue;
        this.label |= Integer.MIN_VALUE;
        final Object fetchFontList = this.viewModel.fetchFontList(this);
        TraceLogger.end("BoardTextDynamicStyleViewModel@9bd6.requestFontApi$1");
        return fetchFontList;
    }
}
