/*
 * Fills a comment ad show event with two flags as integers: showPrimary goes to the primary key
 * and showSecondary to the secondary key.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParamConfigurer
extends Lambda
implements Function1
{

    public ParamConfigurer(boolean showPrimary, boolean showSecondary)
    {
        super(1);
        excBranch = showPrimary;
        cplxBranch = showSecondary;
    }

    public final boolean excBranch;
    public final boolean cplxBranch;

    @Override
    public final Object invoke(Object object)
    {
        EventBuilder12 eventBuilder = (EventBuilder12) object;
        // For example, built with (true, false), it sets primary to 1 and secondary to 0.
        eventBuilder.withParam(CommentAdKeys.showPrimaryKey, this.excBranch ? 1 : 0);
        eventBuilder.withParam(CommentAdKeys.showSecondaryKey, this.cplxBranch ? 1 : 0);
        return Unit.INSTANCE;
    }
}
