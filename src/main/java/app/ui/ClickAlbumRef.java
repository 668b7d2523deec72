/*
 * Zero-argument function object bound to an AICreatePanelPresenter. Each invoke calls
 * observeGenerateResult on that presenter and returns Unit, so the presenter can be wired to a
 * Function0 callback slot.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAlbumRef extends _18oj implements Function0 {
    public ClickAlbumRef(AICreatePanelPresenter aICreatePanelPresenter) {
        super(0, aICreatePanelPresenter, AICreatePanelPresenter.class, "clickAlbum", "clickAlbum()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AICreatePanelPresenter) this.receiver).observeGenerateResult();
        return Unit.INSTANCE;
    }
}
