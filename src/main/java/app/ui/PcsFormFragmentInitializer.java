package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.PcsFormFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Assembler callback that registers the captured form fragment with a new
 * PcsFormContentAssemConfig, which binds PcsFormContentAssem to view id pk3. It returns Unit.
 */
public final class PcsFormFragmentInitializer extends LambdaBase implements Function1 {
    public final PcsFormFragment fragment;

    public PcsFormFragmentInitializer(PcsFormFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        assembler.registerAssem(this.fragment, new PcsFormContentAssemConfig());
        return Unit.INSTANCE;
    }
}
