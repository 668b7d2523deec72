/*
 * Zero-argument function that builds a one-line log message from the current time in milliseconds,
 * the simple Kotlin class name of the captured assem and the doModifyActive flag.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;

import kotlin.jvm.functions.Function0;

public final class ComponentActivationLogger extends LambdaBase implements Function0 {
    public final ReusedAssem<?> assem;
    public final boolean doModifyActive;

    @Override
    public final Object invoke() {
        // The clock is read on each invoke rather than at construction, so the time shows when the
        // message is built.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timing: ").append(System.currentTimeMillis()).append(" --- component_clazz: ").append(ReflectionFactoryHolder.createKClass(assem.getClass()).getSimpleName()).append(" ---- doModifyActive: ").append(doModifyActive).append('.'));
    }

    public ComponentActivationLogger(ReusedAssem<?> assem, boolean doModifyActive) {
        super(0);
        this.assem = assem;
        this.doModifyActive = doModifyActive;
    }
}
