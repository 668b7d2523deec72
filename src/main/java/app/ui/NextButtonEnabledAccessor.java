/*
 * Singleton property reference for TextFilterRule's isNextButtonEnabled; get casts its argument to
 * TextFilterRule and returns nextButtonEnabled, boxed.
 */
package app.ui;

public final class NextButtonEnabledAccessor extends PropertyReference3 {

    public static final NextButtonEnabledAccessor INSTANCE = new NextButtonEnabledAccessor();

    public NextButtonEnabledAccessor() {
        super(TextFilterRule.class, "isNextButtonEnabled", "isNextButtonEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TextFilterRule) obj).nextButtonEnabled;
    }
}
