// The merged lambda class AwS548S0100000_21, written from its callers: each case id is one lambda over one captured object.
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class AwS548S0100000_21 extends Lambda implements Function0 {
    public final Object l0;
    public final int id;

    public AwS548S0100000_21(Object l0, int id) {
        super(0);
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            // TemplateGuideScene.handler: the main-thread handler that posts its guide runnable.
            case 999:
                return new Handler(Looper.getMainLooper());
            default:
                throw new IllegalStateException("AwS548S0100000_21: no case " + id);
        }
    }
}
