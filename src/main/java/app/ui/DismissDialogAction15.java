/*
 * Shows the dialog held by the intelligent board save assem's second lazy value when that value is
 * non-null; with no dialog, the action does nothing and returns Unit.
 */
package app.ui;

import android.app.Dialog;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.IntelligentBoardSaveAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction15 extends Lambda implements Function0<Unit> {
    public final IntelligentBoardSaveAssem assem;

    public DismissDialogAction15(IntelligentBoardSaveAssem intelligentBoardSaveAssem) {
        super(0);
        this.assem = intelligentBoardSaveAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        Dialog value = (Dialog) this.assem.secondLazy.getValue();
        if (value != null) {
            DialogUtils2.showDialog(value);
        }
        return Unit.INSTANCE;
    }
}
