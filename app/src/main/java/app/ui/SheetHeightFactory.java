package app.ui;

import kotlin.jvm.functions.Function0;

public final class SheetHeightFactory extends LambdaBase implements Function0 {
    public SheetHeightFactory() {
        super(0);
    }

    /**
     * Returns a new CompactSheetHeight instance on every call.
     */
    @Override
    public final Object invoke() {
        return new CompactSheetHeight();
    }
}
