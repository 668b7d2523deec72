/*
 * Zero-argument function that returns the IQuickShareAssemHost registered in the assem's ability
 * scope, but only while the quick-share decision flag is on; otherwise it returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.IQuickShareAssemHost;
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem;

import kotlin.jvm.functions.Function0;

public final class QuickShareHostProvider extends LambdaBase implements Function0 {

    public final QuickShareButtonAssem assem;

    public QuickShareHostProvider(QuickShareButtonAssem quickShareAssem) {
        super(0);
        this.assem = quickShareAssem;
    }

    @Override
    public final Object invoke() {
        // The flag is checked on every call, so the result can switch between the ability and null
        // as the flag changes.
        if (QuickShareFlag.isQuickShareDecisionEnabled()) {
            QuickShareButtonAssem quickShareAssem = this.assem;
            return AbilityRegistry.getAbility(AbilityRegistry.getScope(quickShareAssem), IQuickShareAssemHost.class, null);
        }
        return null;
    }
}
