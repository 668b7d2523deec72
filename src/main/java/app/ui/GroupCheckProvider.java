/*
 * Returns, boxed, whether the resolved config's group equals 11, through
 * BigCardConfigHolder.isTargetGroup.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GroupCheckProvider extends LambdaBase implements Function0 {
    public GroupCheckProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BigCardConfigHolder.isTargetGroup();
    }
}
