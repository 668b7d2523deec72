/*
 * One-argument function bound to a TextTemplatePanel that narrows a Number argument to int, passes
 * it to onOriginalSoundProgressBarSeek and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OriginalSoundSeekAction extends FunctionReferenceBase implements Function1 {
    public OriginalSoundSeekAction(TextTemplatePanel receiver) {
        super(1, receiver, TextTemplatePanel.class, "onOriginalSoundProgressBarSeek", "onOriginalSoundProgressBarSeek(I)V", 0);
    }

    @Override //  kotlin.jvm.functions.Function1
    public final Unit invoke(Object p1) {
        // intValue truncates, so 42.9 becomes 42; null throws before the panel is called.
        int p12 = ((Number) p1).intValue();
        ((TextTemplatePanel) this.receiver).onOriginalSoundProgressBarSeek(p12);
        return Unit.INSTANCE;
    }
}
