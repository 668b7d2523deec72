/*
 * Rule filter that puts every input item in matched and none in unmatched, whatever its rules.
 */
package app.ui;

import java.util.List;

public final class PassThroughSplitter extends AbstractRuleFilter {
    @Override
    public final SplitResult split(List<? extends ScheduleItem> list) {
        SplitResult result = new SplitResult();
        result.matched.addAll(list);
        return result;
    }
}
