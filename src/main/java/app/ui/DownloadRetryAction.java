/*
 * Captures a controller and the arguments of one applyText call. Invoking it replays that call
 * with the same values and returns Unit, so the same text application can be run again later.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadRetryAction extends LambdaBase implements Function0 {
    public final EffectTextController controller;
    public final String text;
    public final String textExtra;
    public final boolean enabled;
    public final Function0<Unit> onComplete;

    public DownloadRetryAction(EffectTextController effectTextController, String text, String textExtra, boolean enabled, Function0<Unit> onComplete) {
        super(0);
        this.controller = effectTextController;
        this.text = text;
        this.textExtra = textExtra;
        this.enabled = enabled;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        // Arguments go in a different order than the constructor's: text, enabled, textExtra,
        // onComplete.
        this.controller.applyText(this.text, this.enabled, this.textExtra, this.onComplete);
        return Unit.INSTANCE;
    }
}
