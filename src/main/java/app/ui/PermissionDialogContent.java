/*
 * Composable lambda that draws a permission alert dialog body. It skips its work when Compose
 * reports no change, and otherwise draws the title with the cancel callback and the buttons with
 * the message and confirm callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionDialogContent extends LambdaBase implements Function2 {
    public final String title;
    public final Function0<Unit> onCancel;
    public final String message;
    public final Function0<Unit> onConfirm;

    public PermissionDialogContent(String title, String message, Function0 onCancel, Function0 onConfirm) {
        super(2);
        this.title = title;
        this.onCancel = onCancel;
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Skips only when the low two bits equal 2 and the composer is skipping: a flag of 2
        // skips, 3 draws.
        if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The title call receives onCancel and the buttons call receives onConfirm, each with
            // its own text.
            ProgressKt.AlertDialogTitle(0, 2, composer, title, onCancel, false);
            ProgressKt.AlertDialogButtons(0, 2, composer, message, onConfirm, false);
        }
        return Unit.INSTANCE;
    }
}
