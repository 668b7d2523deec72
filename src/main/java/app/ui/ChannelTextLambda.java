package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ChannelText with the captured text, flags and alpha. Its changed flags are stored
 * when the lambda is built.
 */
public final class ChannelTextLambda extends Lambda implements Function2 {
    public final String $text;
    public final String $subText;
    public final boolean $isEnabled;
    public final boolean $isHighlighted;
    public final boolean $isClickable;
    public final float $alpha;
    public final int $$changed;

    public ChannelTextLambda(String str, String str2, boolean z, boolean z1, boolean z2, float f, int i) {
        super(2);
        $text = str;
        $subText = str2;
        $isEnabled = z;
        $isHighlighted = z1;
        $isClickable = z2;
        $alpha = f;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((Number) o1).intValue();
        // The OR with 1 sets the force bit on every re-invocation, whatever the caller passed as
        // the second argument.
        SignupScreenKt2.ChannelText(this.$text, this.$subText, this.$isEnabled, this.$isHighlighted, this.$isClickable, this.$alpha, (Composer) o, BitFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
