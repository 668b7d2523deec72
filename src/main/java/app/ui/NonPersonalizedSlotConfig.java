/*
 * Stateless lambda that writes three fields to the AssemConfig it receives: the view id, the
 * DEFAULT behavior and the non-personalized assem class.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.NonPersonalizedAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slot for NonPersonalizedAssem at oqr
 */
public final class NonPersonalizedSlotConfig extends Lambda implements Function1<AssemConfig, Unit> {

    public NonPersonalizedSlotConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig config) {
        config.layoutId = R.id.oqr;
        // Unlike the other AssemConfig lambdas here, this one also sets behavior explicitly.
        config.behavior = AssemBehavior.DEFAULT;
        config.type = Reflection.getOrCreateKotlinClass(NonPersonalizedAssem.class);
        return Unit.INSTANCE;
    }
}
