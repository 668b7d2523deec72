/*
 * Rule filter that matches an item when at least one of its rule keys is reported true.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class AnyTrueSplitter extends AbstractRuleFilter {
    @Override
    public final SplitResult split(List<? extends ScheduleItem> list) {
        SplitResult result = new SplitResult();
        for (ScheduleItem item : list) {
            // An item whose start keys already match this filter's name under containsAny is
            // unmatched without checking its rules.
            if (ListUtils17.containsAny(item.getStartKeys(), this.name)) {
                result.unmatched.add(item);
                continue;
            }
            Map<String, Boolean> flags = collectMatchedKeys(item.getDependencies(), this.rules);
            // An item with no reported keys cannot have a true one, so it is unmatched.
            if (flags.isEmpty()) {
                result.unmatched.add(item);
                continue;
            }
            boolean anyTrue = false;
            // Stops at the first true value, e.g. flags {a:false, b:true} match on b.
            for (Boolean value : flags.values()) {
                if (value) {
                    anyTrue = true;
                    break;
                }
            }
            if (anyTrue) {
                result.matched.add(item);
            } else {
                result.unmatched.add(item);
            }
        }
        return result;
    }
}
