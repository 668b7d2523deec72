/*
 * Function0 callback that passes the captured Context to HostPageUtil.finishActivity when invoked
 * and returns Unit.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextInitAction extends ArityLambda implements Function0 {
    public final Context context;

    public ContextInitAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        HostPageUtil.finishActivity(this.context);
        return Unit.INSTANCE;
    }
}
