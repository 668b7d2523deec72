package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

/**
 * Opens the "upvote_repo" Keva repository. It is wrapped in a lazy value, so it opens on first
 * use.
 */
public final class KevaRepoSupplier2 extends LambdaBase implements Function0 {
    public KevaRepoSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("upvote_repo");
    }
}
