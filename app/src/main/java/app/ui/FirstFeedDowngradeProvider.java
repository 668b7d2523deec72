/*
 * Zero-argument function that returns FirstFeedDowngradeFlag2.enabled boxed as a Boolean. Its
 * first call initializes that class, which reads the setting.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstFeedDowngradeProvider extends Lambda implements Function0 {
    public FirstFeedDowngradeProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(FirstFeedDowngradeFlag2.enabled);
    }
}
