/*
 * Callback given the host's assembler that attaches one entry according to its kind. A
 * UIComponentEntry goes through RF2 with a UIComponentConfigurer, and a VideoComponentEntry goes
 * through mG2 with a VideoComponentConfigurer; both are bound to the launcher's lifecycle owner.
 * Any other entry type is ignored, and the callback still returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LaunchAction extends LambdaBase implements Function1 {
    public final ComponentEntry entry;
    public final ComponentLauncher launcher;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        ComponentEntry entry = this.entry;
        if (entry instanceof UIComponentEntry) {
            assembler.RF2(this.launcher.scope, new UIComponentConfigurer(entry));
        } else if (entry instanceof VideoComponentEntry) {
            assembler.mG2(this.launcher.scope, new VideoComponentConfigurer(entry));
        }
        return Unit.INSTANCE;
    }

    public LaunchAction(ComponentEntry entry, ComponentLauncher launcher) {
        super(1);
        this.entry = entry;
        this.launcher = launcher;
    }
}
