package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.NewSubSpaceFeedSheetDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Assembler callback that registers the captured sheet dialog fragment with a fresh
 * SubSpaceFeedSheetAssemConfig, which binds SubSpaceFeedAssem to view id hds. A new config is
 * created on every invocation.
 */
public final class NewSubSpaceFeedSheetInitializer extends LambdaBase implements Function1 {
    public final NewSubSpaceFeedSheetDialogFragment fragment;

    public NewSubSpaceFeedSheetInitializer(NewSubSpaceFeedSheetDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        assembler.registerAssem(this.fragment, new SubSpaceFeedSheetAssemConfig());
        return Unit.INSTANCE;
    }
}
