/*
 * List rule "intention_check" that tests configured values against the list from IntentionManager,
 * fetched again for every comparison.
 */
package app.ui;

import java.util.List;

public final class IntentionCheckRule extends ListValueRule {
    public static final IntentionCheckRule INSTANCE = new IntentionCheckRule();

    @Override
    public final String getName() {
        return "intention_check";
    }

    @Override
    public final List<String> getValues() {
        return IntentionManager.getIntentions();
    }
}
