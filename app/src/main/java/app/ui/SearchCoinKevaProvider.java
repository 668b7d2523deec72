/*
 * Zero-argument function that calls Keva.getRepo for the repository named SearchCoinHelper on
 * every invocation and returns it.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchCoinKevaProvider extends Lambda implements Function0 {
    public SearchCoinKevaProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("SearchCoinHelper");
    }
}
