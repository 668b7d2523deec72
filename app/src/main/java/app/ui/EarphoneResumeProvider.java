/*
 * Reads earphone_resume through the intValue overload of SettingsManager2's primary provider,
 * which takes one more integer argument than safeIntValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EarphoneResumeProvider extends Lambda<Integer> implements Function0<Integer> {
    public EarphoneResumeProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().intValue(31744, 0, 2, "earphone_resume", true);
    }
}
