package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function1;

public final class FormatSpaceFunction extends _0mlQ implements Function1<Integer, CharSequence> {

    public FormatSpaceFunction() {
        super(1);
    }

    /**
     * Ignores the integer; every value maps to one space character.
     */
    @Override
    public final CharSequence invoke(Integer num) {
        num.intValue();
        return " ";
    }
}
