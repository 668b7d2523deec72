/*
 * Zero-argument function that returns the Keva repository named prevent_duplicate_age_gate each
 * time it is invoked.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreventDuplicateAgeGateRepo extends Lambda implements Function0 {

    public PreventDuplicateAgeGateRepo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("prevent_duplicate_age_gate");
    }
}
