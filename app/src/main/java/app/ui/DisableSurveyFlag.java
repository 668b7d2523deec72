/*
 * Reads disable_survey when the class initializes, because disableSurveyEnabled calls getValue
 * eagerly; that field is true only for the value 1.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DisableSurveyFlag {
    public static final Lazy<Integer> disableSurveyValue = LazyKt.lazy(new DisableSurveyProvider());
    public static final boolean disableSurveyEnabled = disableSurveyValue.getValue().intValue() == 1;
}
