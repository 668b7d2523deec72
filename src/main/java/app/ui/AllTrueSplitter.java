/*
 * Rule filter that matches an item only when every rule key is reported true for the item's
 * dependencies.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class AllTrueSplitter extends AbstractRuleFilter {
    @Override
    public final SplitResult split(List<? extends ScheduleItem> list) {
        SplitResult result = new SplitResult();
        for (ScheduleItem item : list) {
            Map<String, Boolean> flags = collectMatchedKeys(item.getDependencies(), this.rules);
            // When the item yields a different number of keys than there are rules, it fails at
            // once; with no rules and no keys, both counts are 0 and the item matches.
            if (flags.size() != this.rules.size()) {
                result.unmatched.add(item);
                continue;
            }
            // The non-short-circuit & keeps allTrue false once any key is missing, null or false,
            // e.g. rules {a,b} with flags {a:true, b:false} end false.
            boolean allTrue = true;
            for (String key : this.rules.keySet()) {
                Boolean value = flags.get(key);
                if ((value == null ? false : value.booleanValue()) & allTrue) {
                    allTrue = true;
                } else {
                    allTrue = false;
                }
            }
            if (allTrue) {
                result.matched.add(item);
            } else {
                result.unmatched.add(item);
            }
        }
        return result;
    }
}
