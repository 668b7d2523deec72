/*
 * Function0 that, when run, adds a content assem to the captured MainPageFragment through the
 * captured Assembler, configured by a SocPublishBinder built for that fragment.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.main.MainPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainPageAssemblerAction extends LambdaBase implements Function0 {
    public final Assembler assembler;
    public final MainPageFragment fragment;

    @Override
    public final Object invoke() {
        Assembler assembler = this.assembler;
        MainPageFragment fragment = this.fragment;
        // Both references are fixed at construction, so running the action later still targets the
        // original assembler and fragment.
        assembler.addContentAssem(fragment, new SocPublishBinder(fragment));
        return Unit.INSTANCE;
    }

    public MainPageAssemblerAction(Assembler assembler, MainPageFragment fragment) {
        super(0);
        this.assembler = assembler;
        this.fragment = fragment;
    }
}
