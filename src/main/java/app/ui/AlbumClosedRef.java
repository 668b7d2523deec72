/*
 * Zero-argument function object bound to an EPAICreatePanel. Each invoke calls refreshIfPending on
 * that panel and returns Unit, so it fits anywhere a Function0 callback is expected.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlbumClosedRef extends _18oj implements Function0 {
    public AlbumClosedRef(EPAICreatePanel ePAICreatePanel) {
        super(0, ePAICreatePanel, EPAICreatePanel.class, "onAlbumClosed", "onAlbumClosed()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((EPAICreatePanel) this.receiver).refreshIfPending();
        return Unit.INSTANCE;
    }
}
