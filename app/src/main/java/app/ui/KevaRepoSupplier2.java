/*
 * No-argument function opening the Keva repository named upvote_repo; RepostQuickHeartCache passes
 * it to LazyFactory2 and reads it through getKeva.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KevaRepoSupplier2 extends Lambda implements Function0 {
    public KevaRepoSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("upvote_repo");
    }
}
