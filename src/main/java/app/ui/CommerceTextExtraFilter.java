/*
 * Predicate over a DisplayItem. It is true only for a text extra of type 1 that is not marked
 * commerce, and only while the promote filter flag is on and the captured Aweme has no promote
 * entry. A null or invalid TextExtraHolder payload yields false.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import kotlin.jvm.functions.Function1;

public final class CommerceTextExtraFilter extends LambdaBase implements Function1 {
    /**
     * The Aweme whose promote entry is checked on every invoke.
     */
    public final Aweme aweme;

    public CommerceTextExtraFilter(Aweme aweme) {
        super(1);
        this.aweme = aweme;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        TextExtraHolder textExtraHolder = (TextExtraHolder) ((DisplayItem) obj).payload;
        if (textExtraHolder != null && textExtraHolder.isValid()) {
            Aweme aweme = this.aweme;
            TextExtraStruct textExtra = textExtraHolder.textExtra;
            // The conditions short-circuit left to right, so the promote service is only queried
            // while the flag is on.
            if (DebugFlags8.promoteFilterEnabled && !ServiceManager.get().getService(ICommercePromoteService.class).hasPromoteEntry(aweme) && textExtra.getType() == 1 && !textExtra.isCommerce()) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
