/*
 * Two-argument callback that reads a Boolean from the StateValue passed second and hands it to the
 * dialog's finishEditing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.FullyCustomizedBoardItemEditContainerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardEditEnabledCallback extends LambdaBase implements Function2 {
    public final FullyCustomizedBoardItemEditContainerDialog dialog;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; a second argument that is not a StateValue, or whose
        // value is not a Boolean, makes the cast throw.
        Boolean bool = (Boolean) ((StateValue) obj2).getValue();
        // A null value skips the call, so finishEditing only ever receives true or false.
        if (bool != null) {
            this.dialog.finishEditing(bool);
        }
        return Unit.INSTANCE;
    }

    public BoardEditEnabledCallback(FullyCustomizedBoardItemEditContainerDialog dialog) {
        // Arity 2 matches Function2.
        super(2);
        this.dialog = dialog;
    }
}
