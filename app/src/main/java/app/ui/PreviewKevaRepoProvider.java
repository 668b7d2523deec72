/*
 * When invoked as a zero-argument Kotlin function, supplies the Keva repository named
 * ttlive_preview_repo.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewKevaRepoProvider extends Lambda implements Function0 {
    public PreviewKevaRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ttlive_preview_repo");
    }
}
