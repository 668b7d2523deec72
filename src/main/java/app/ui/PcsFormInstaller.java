/*
 * Binds the held PcsFormFragment through bindWithBehavior with a new PcsFormFooterConfig, which
 * sets PcsFormFooterAssem's type and view id on the scope it is given.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.PcsFormFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsFormInstaller extends LambdaBase implements Function1<Assembler, Unit> {

    /**
     * Captured at construction and used on every invoke.
     */
    public final PcsFormFragment fragment;

    public PcsFormInstaller(PcsFormFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        assembler.bindWithBehavior(fragment, new PcsFormFooterConfig());
        return Unit.INSTANCE;
    }
}
