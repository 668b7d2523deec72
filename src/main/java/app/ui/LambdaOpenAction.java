/*
 * Opener that ignores its context and identity arguments and simply runs the stored no-argument
 * Kotlin lambda each time open is called.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LambdaOpenAction implements PopUpLauncher {
    public final Function0<Unit> action;

    public LambdaOpenAction(ThirdPartyOpenLambda action) {
        this.action = action;
    }
    @Override
    public final void open(Context context, String identity) {
        action.invoke();
    }
}
