/*
 * Forwards a Boolean from a Kotlin callback to the edit container dialog's closeBoard and returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.BoardItemEditContainerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemEditFlagUpdater extends LambdaBase implements Function1 {
    public final BoardItemEditContainerDialog dialog;

    public BoardItemEditFlagUpdater(BoardItemEditContainerDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException before the dialog is touched.
        boolean result = (Boolean) obj;
        this.dialog.closeBoard(result);
        return Unit.INSTANCE;
    }
}
