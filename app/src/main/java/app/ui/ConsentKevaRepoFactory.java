/*
 * Returns the KevaImpl repository named tpc_consent, requested with a second argument of 1,
 * whenever invoke runs.
 */
package app.ui;

import com.bytedance.keva.KevaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsentKevaRepoFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return KevaImpl.getRepo("tpc_consent", 1);
    }

    public ConsentKevaRepoFactory() {
        super(0);
    }
}
