/*
 * Assembler callback for a downgrade cell: it creates the component's slot assem from its type by
 * reflection, stores it on the component, then binds the component with a DowngradeCellBinder,
 * which later reads that slot assem.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.feed.platform.dowgrade.BaseDowngradeCellTriggerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DowngradeAssemInstaller extends LambdaBase implements
                                                              Function1 {
  public final BaseDowngradeCellTriggerComponent component;

  @Override
  public final Object invoke(Object arg0) {
    try {
      Assembler assembler = (Assembler) arg0;
      BaseDowngradeCellTriggerComponent component = this.component;
      // Needs an accessible no-argument constructor; each invoke replaces any earlier slot assem
      // with a new instance.
      component.slotAssem = (ReusedUISlotAssem) ClassResolver.getJavaClass(component.getType()).newInstance();
      assembler.bindSlotAssem(this.component,
          new DowngradeCellBinder(this.component));
      return Unit.INSTANCE;
    } catch (Throwable throwable) {
      // sneakyThrow always throws, so the outer throw never runs and the original throwable leaves
      // unwrapped.
      throw sneakyThrow(throwable);
    }
  }

  public DowngradeAssemInstaller(BaseDowngradeCellTriggerComponent component) {
    super(1);
    this.component = component;
  }

  // Rethrows the reflection's checked exceptions unchanged without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
