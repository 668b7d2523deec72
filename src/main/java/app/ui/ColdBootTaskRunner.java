/*
 * Supplier that starts ThreadDiagnoseRegistry with the captured context and swallows any failure.
 * It returns Boolean.TRUE whether or not the start succeeded.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ColdBootTaskRunner extends LambdaBase implements Function0 {
    public final Context context;

    public ColdBootTaskRunner(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            ThreadDiagnoseRegistry.start(this.context);
        } catch (Throwable th) {
        }
        return Boolean.TRUE;
    }
}
