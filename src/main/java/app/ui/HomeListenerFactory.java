/*
 * Zero-argument factory that builds a HomeListener for the host activity of the given HoxAssem.
 * The host is resolved on each invoke rather than at construction. A null host activity raises
 * IllegalArgumentException instead of producing a listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.HoxAssem;

import kotlin.jvm.functions.Function0;

public final class HomeListenerFactory extends LambdaBase implements Function0 {
    public final HoxAssem assem;

    public HomeListenerFactory(HoxAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        HostActivity hostActivity = FragmentUtils2.getHostActivity(assem);
        if (hostActivity == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return new HomeListener(hostActivity);
    }
}
