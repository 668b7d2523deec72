/*
 * Supplies the configured bottom-label priority set, falling back to BottomTagKeys.defaultKeys.
 */
package app.ui;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class FcpBottomLabelPrioritySetSupplier extends LambdaBase implements Function0 {
    public FcpBottomLabelPrioritySetSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Set<String> set = FcpBottomLabelPriorityConfig.prioritySet;
        // A null setting value is replaced by the default keys instead of being passed on.
        return set == null ? BottomTagKeys.defaultKeys : set;
    }
}
