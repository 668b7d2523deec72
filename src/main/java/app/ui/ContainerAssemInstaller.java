/*
 * Assembler callback that binds a content assem to a container: it wraps the captured layout
 * builder, index, view group, assem and ability in a new ReusedAssemBinder and passes it, with the
 * container, to bindContentAssem.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;
import com.ss.android.ugc.feed.platform.container.core.BaseContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContainerAssemInstaller extends LambdaBase implements
                                                              Function1 {
  public final BaseContainer container;

  public final CellLayoutBuilder factory;

  public final int index;

  public final ViewGroup group;

  public final ReusedUIAssem<? extends PagingMarker> assem;

  public final RootCellCommonAbility ability;

  @Override
  public final Object invoke(Object arg0) {
    // arg0 must be an Assembler or the cast throws.
    Assembler assembler = (Assembler) arg0;
    // A fresh binder is created on every invoke, each holding the same captured references.
    assembler.bindContentAssem(this.container,
        new ReusedAssemBinder(this.factory, this.index, this.group, this.assem,
            this.ability));
    return Unit.INSTANCE;
  }

  /**
   * The raw ReusedUIAssem parameter is stored in the wildcard-typed field unchanged.
   */
  public ContainerAssemInstaller(BaseContainer container,
                                 CellLayoutBuilder factory, int index,
                                 ViewGroup group,
                                 ReusedUIAssem assem,
                                 RootCellCommonAbility ability) {
    super(1);
    this.container = container;
    this.factory = factory;
    this.index = index;
    this.group = group;
    this.assem = assem;
    this.ability = ability;
  }
}
