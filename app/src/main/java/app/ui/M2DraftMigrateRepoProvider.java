/*
 * Zero-argument function that returns the key-value repository named m2_draft_migrate, opened by
 * name per call.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class M2DraftMigrateRepoProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("m2_draft_migrate");
    }

    public M2DraftMigrateRepoProvider() {
        super(0);
    }
}
