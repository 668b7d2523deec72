package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument adapter that calls onTickClicked on the panel.
 */
public final class PanelTickClickForwarder extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((TextStickerPanel) this.receiver).onTickClicked();
        return Unit.INSTANCE;
    }

    public PanelTickClickForwarder(TextStickerPanel p) {
        super(0, p, TextStickerPanel.class, "onTickClicked", "onTickClicked()V", 0);
    }
}
