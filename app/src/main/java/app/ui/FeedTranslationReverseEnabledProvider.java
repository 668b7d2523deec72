package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedTranslationReverseEnabledProvider extends FunctionReference2<Boolean> implements Function0<Boolean> {
    public FeedTranslationReverseEnabledProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        // Exactly 1 enables. 0 and any other integer mean the reverse is off.
        return Boolean.valueOf(FeedTranslationReverseHolder.provider.getValue().intValue() == 1);
    }
}
