/*
 * Assembler lambda that, on invoke, binds GenericLoadingSlotPk6Config to the captured form
 * fragment through nG2.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.PcsFormFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FormFragmentAssemRegistrar
        extends Lambda
        implements Function1<Assembler, Unit> {

    /**
     * Target fragment, fixed at construction.
     */
    public final PcsFormFragment fragment;

    public FormFragmentAssemRegistrar(PcsFormFragment fragment) {
        // Arity 1 for the Assembler argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Assembler receiver) {
        receiver.nG2(this.fragment, new GenericLoadingSlotPk6Config());
        return Unit.INSTANCE;
    }
}
