package app.ui;

public final class DisableSurveyFlag {
    public static final DeferredValue2<Integer> disableSurveyValue = LazyFactory2.lazy(new DisableSurveyProvider());
    /**
     * Evaluated during class initialization, so the setting is read the first time this class is
     * used.
     */
    public static final boolean disableSurveyEnabled = disableSurveyValue.getValue().intValue() == 1;
}
