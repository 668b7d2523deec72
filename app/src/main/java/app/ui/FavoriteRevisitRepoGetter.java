/*
 * Zero-argument function that opens the Keva repository named favorite_revisit_settings_repo each
 * time it is invoked, so the lookup waits until a caller needs it.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoriteRevisitRepoGetter extends Lambda implements Function0 {
    public FavoriteRevisitRepoGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Keva.getRepo("favorite_revisit_settings_repo");
    }
}
