/*
 * Applies a chosen value to a single-select cell: shows it in the cell's input view when one
 * exists, saves it as the cell's input, and returns Boolean.TRUE.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.fields.PcsSingleSelectCell;

import kotlin.jvm.functions.Function0;

public final class CellTextUpdate extends LambdaBase implements Function0 {
    public final PcsSingleSelectCell cell;

    public final String value;

    public CellTextUpdate(PcsSingleSelectCell pcsSingleSelectCell, String str) {
        super(0);
        this.cell = pcsSingleSelectCell;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        SelectFieldView pcsSingleSelectFieldView;
        PcsSingleSelectCell pcsSingleSelectCell = this.cell;
        String str = this.value;
        pcsSingleSelectFieldView = pcsSingleSelectCell.inputView;
        if (pcsSingleSelectFieldView != null) {
            pcsSingleSelectFieldView.setText(str);
        }
        // Saving runs even without an input view, so the stored value stays current when nothing
        // is on screen.
        pcsSingleSelectCell.saveInput(str);
        return Boolean.TRUE;
    }
}
