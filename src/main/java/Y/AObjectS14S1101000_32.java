/*
 * Moves a one-argument callback onto the UI thread. invoke takes an Integer and posts an
 * ARunnableS8S1201000_32 to the handler's activity with runOnUiThread, passing index, the handler,
 * that Integer and text. $t 0 expects this$0 to be a PlainTextHandler and $t 1 an
 * EffectTextHandler, and the same value goes on as the runnable's selector.
 */
package Y;

import X.BaseTextHandler;
import X.EffectTextHandler;
import X.PlainTextHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS14S1101000_32 implements Function1 {
    // Selects which of the grouped lambda bodies invoke runs.
    public final int $t;
    public Object this$0;
    public int index;
    public String text;

    public AObjectS14S1101000_32(Object handler, int index, String text, int i) {
        this.$t = i;
        this.this$0 = handler;
        this.index = index;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$t) {
            case 0:
                // A handler of the wrong type for the chosen $t throws ClassCastException here,
                // before anything is posted.
                BaseTextHandler plainHandler = (PlainTextHandler) this.this$0;
                plainHandler.activity.runOnUiThread(new ARunnableS8S1201000_32(this.index, plainHandler, (Integer) obj, this.text, 0));
                return Unit.INSTANCE;
            case 1:
                BaseTextHandler effectHandler = (EffectTextHandler) this.this$0;
                effectHandler.activity.runOnUiThread(new ARunnableS8S1201000_32(this.index, effectHandler, (Integer) obj, this.text, 1));
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
