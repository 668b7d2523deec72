/*
 * Attaches board-save wiring to an Assembler for one fragment: it binds a data configurator and a
 * state handler, both built from the same presenter.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblerBinder2 extends LambdaBase implements Function1 {
    public final Fragment fragment;
    public final BoardDisplayView presenter;

    public AssemblerBinder2(Fragment fragment, BoardDisplayView presenter) {
        super(1);
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be an Assembler; any other type fails the cast.
        Assembler assembler = (Assembler) o;
        Fragment fragment = this.fragment;
        // Both bindings use the same fragment and presenter, so the bound save data and the bound
        // state handler refer to one presenter.
        assembler.bindData(fragment, new SaveDataConfigurator(presenter));
        assembler.bindAssem(fragment, new SaveStateHandler(presenter));
        return Unit.INSTANCE;
    }
}
