/*
 * Wraps a no-argument Kotlin function that, when invoked, adds a VScopeCacheManager observer built
 * from the stored lifecycle and tag to that same lifecycle.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.bytedance.provider.VScopeCacheManager$put$1$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleCacheRegistrar  extends LambdaBase implements Function0 {

    public final Lifecycle lifecycle;

    public final String tag;

    public LifecycleCacheRegistrar(Lifecycle lifecycle, String str) {
        super(0);
        this.lifecycle = lifecycle;
        this.tag = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Lifecycle lifecycle = this.lifecycle;
        // Each invocation creates and adds a new observer, so invoking it twice registers two
        // observers.
        lifecycle.addObserver(new VScopeCacheManager$put$1$1$1(lifecycle, this.tag));
        return Unit.INSTANCE;
    }
}
