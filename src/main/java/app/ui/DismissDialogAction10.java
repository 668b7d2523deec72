/*
 * Zero-argument Kotlin function object that dismisses the given tag dialog when invoked and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.viewholder.creatorlabel.SubscribeCreatorTagDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 关闭dialog的回调
 *
 * @param dialog      目标dialog
 */
public final class DismissDialogAction10 extends LambdaBase implements Function0 {

    public final SubscribeCreatorTagDialog dialog;

    public DismissDialogAction10(SubscribeCreatorTagDialog dialog) {
        // The 0 passed to the base class is the function's arity, matching Function0.
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
