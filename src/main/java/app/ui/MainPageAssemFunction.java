/*
 * Zero-argument function that binds the captured page fragment to the captured assembler with a
 * default binder, then returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.main.MainPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainPageAssemFunction extends LambdaBase implements Function0 {
    public final Assembler assembler;
    public final MainPageFragment fragment;

    public MainPageAssemFunction(Assembler assembler, MainPageFragment fragment) {
        this.assembler = assembler;
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call binds again; nothing records that an earlier call already bound the fragment.
        this.assembler.bindPageFragment(this.fragment, new DefaultAssemBinder());
        return Unit.INSTANCE;
    }
}
