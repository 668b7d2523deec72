/*
 * Applies one GidFilterResult to a FeedRecentGidFilterManager. A reset request resets the manager,
 * and a successful result flags it when its status codes contain any value other than 10000.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultUpdateLambda extends LambdaBase implements Function1 {
    public final FeedRecentGidFilterManager handler;

    public ResultUpdateLambda(FeedRecentGidFilterManager filterManager) {
        super(1);
        handler = filterManager;
    }

    @Override
    public final Object invoke(Object p1) {
        GidFilterResult update = (GidFilterResult) p1;
        FeedRecentGidFilterManager manager = handler;
        if (update.shouldReset) {
            manager.reset();
        } else if (update.isSuccess) {
            Iterable iterable = update.statusCodes;
            // An empty collection is skipped, while any non-collection iterable is always walked.
            // For example, codes [10000, 10000] leave the flag unchanged, and [10000, 7] set it.
            // This lambda only ever sets the flag and never clears it.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                // Flag the manager as soon as any status code differs from 10000
                Iterator it = iterable.iterator();
                do {
                    if (!it.hasNext()) {
                        return Unit.INSTANCE;
                    }
                } while (((Number) it.next()).intValue() == 10000);
                manager.hasUnexpectedStatus = true;
            }
        }
        return Unit.INSTANCE;
    }
}
