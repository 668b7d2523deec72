/*
 * Takes a Pair and dismisses the dialog only when its first element is a
 * BoardUpsertCombinationModel.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.FullyCustomizedBoardItemEditContainerDialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemDismissCallback extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardItemEditContainerDialog dialog;

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        // The second element is unboxed as a Boolean first, so a null or non-Boolean second
        // element throws before the dialog is touched.
        Object first = pair.getFirst();
        ((Boolean) pair.getSecond()).booleanValue();
        // Any other first element, including null, leaves the dialog open.
        if (first instanceof BoardUpsertCombinationModel) {
            this.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public BoardItemDismissCallback(FullyCustomizedBoardItemEditContainerDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
