/*
 * Zero-argument lambda that reads the relation button refactor integer and returns it boxed,
 * falling back to 0 on any exception. AwemeRelationButtonRefactorHolder wraps it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AwemeRelationButtonRefactorProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        try {
            ISettingsManager manager = SettingsManager2.getPrimaryProvider();
            int value = manager.getInt(
                    31744,
                    0,
                    "aweme_relation_button_refactor",
                    true
            );
            return value;
        } catch (Exception e) {
            // The fallback is the same 0 that is passed alongside the key.
            return 0;
        }
    }

    public AwemeRelationButtonRefactorProvider() {
        super(0);
    }
}
