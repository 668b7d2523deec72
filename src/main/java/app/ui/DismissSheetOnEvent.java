/*
 * Kotlin Function1 over SubscribeSuccessData that acts only when success is false, and then
 * dismisses the Fragment in sheetRef only if it is a TuxSheet. When success is true, the element
 * is null or the Fragment is of another type, nothing happens.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Dismisses the held sheet when the data's success flag is not set.
public final class DismissSheetOnEvent extends LambdaBase implements Function1 {
    public final ValueBox<Fragment> sheetRef;

    public DismissSheetOnEvent(ValueBox<Fragment> sheetRef) {
        super(1);
        this.sheetRef = sheetRef;
    }

    @Override
    public final Object invoke(Object p1) {
        SubscribeSuccessData data = (SubscribeSuccessData) p1;
        if (!data.success) {
            // The box is read at call time, so a sheet stored in it after construction is still
            // found.
            Object sheet = sheetRef.element;
            if (sheet instanceof TuxSheet) {
                DialogFragment dialog = (DialogFragment) sheet;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
