package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ChannelLinkText with the captured prefix, link text, their styles and the clickable
 * flag.
 */
public final class ChannelLinkTextLambda extends Lambda implements Function2 {
    public final String $prefix;
    public final TextStyle7 $prefixStyle;
    public final String $linkText;
    public final TextStyle7 $linkStyle;
    public final boolean $isClickable;
    public final int $$changed;

    public ChannelLinkTextLambda(String str, TextStyle7 prefixStyle, String str2, TextStyle7 linkStyle, boolean z, int i) {
        super(2);
        $prefix = str;
        $prefixStyle = prefixStyle;
        $linkText = str2;
        $linkStyle = linkStyle;
        $isClickable = z;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((Number) o1).intValue();
        // The force bit is added here; the int argument supplied by the caller is read only for
        // its cast.
        SignupScreenKt2.ChannelLinkText(this.$prefix, this.$prefixStyle, this.$linkText, this.$linkStyle, this.$isClickable, (Composer) o, BitFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
