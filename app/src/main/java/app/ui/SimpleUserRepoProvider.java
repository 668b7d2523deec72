/*
 * Supplies the Keva repository named SIMPLE_USER_CORRUPTION when invoked.
 * ContactCorruptionReporter uses it to store its recovery flag.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimpleUserRepoProvider extends Lambda implements Function0 {
    public SimpleUserRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("SIMPLE_USER_CORRUPTION");
    }
}
