/*
 * Step that is always applicable and leaves the list unchanged; it takes Unit as its state because
 * it needs no input.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;

public final class NoOpInterceptor extends AwemeInterceptor<Unit> {
    public NoOpInterceptor() {
        super(/* state= */ Unit.INSTANCE);
    }

    @Override // app.ui.AwemeInterceptor
    public boolean isApplicable() {
        return true;
    }

    @Override // app.ui.AwemeInterceptor
    public void apply(List<Aweme> list) {
    }
}
