/*
 * A zero-argument callback that hides the magnifier held by its MagnifierHolder, if there is one.
 */
package app.ui;

import android.widget.Magnifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MagnifierDismissTask extends Lambda implements Function0 {
    public final MagnifierHolder owner;

    public MagnifierDismissTask(MagnifierHolder magnifierHolder) {
        super(0);
        this.owner = magnifierHolder;
    }

    @Override 
    public Object invoke() {
        Magnifier magnifier = this.owner.getMagnifier();
        // If no magnifier has been built yet, this call is a no-op.
        if (magnifier != null) {
            magnifier.dismiss();
        }
        return Unit.INSTANCE;
    }
}
