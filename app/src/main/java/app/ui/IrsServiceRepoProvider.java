/*
 * Zero-argument function that opens the key-value repository named IRS_service by name each time
 * it is invoked.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IrsServiceRepoProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("IRS_service");
    }

    public IrsServiceRepoProvider() {
        super(0);
    }
}
