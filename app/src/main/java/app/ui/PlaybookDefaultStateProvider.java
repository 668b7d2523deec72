/*
 * A Kotlin function with no arguments; each invoke builds and returns a new DisposableBag, so no
 * two callers get the same one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaybookDefaultStateProvider extends Lambda implements Function0 {
    public PlaybookDefaultStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DisposableBag();
    }
}
