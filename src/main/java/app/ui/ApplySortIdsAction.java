/*
 * Wraps IMDiffSortHelper.refreshSortIds as a no-argument function that returns Unit, so it can be
 * passed wherever a Kotlin Function0 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplySortIdsAction extends LambdaBase implements Function0 {
    public static final int INITIAL_VERSION = 0;

    static {
        // One instance is created during class initialization and then discarded.
        new ApplySortIdsAction();
    }

    public ApplySortIdsAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IMDiffSortHelper.INSTANCE.getClass();
        IMDiffSortHelper.refreshSortIds();
        return Unit.INSTANCE;
    }
}
