/*
 * A Kotlin zero-argument lambda that holds a list of keys and, only when invoked, builds the log
 * text "[getReadySurvey] fyp ready keys = " followed by that list's string form.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadySurveyLogFunction extends Lambda implements Function0 {
    public final List<String> readySurveyKeys;

    public ReadySurveyLogFunction(List<String> list) {
        super(0);
        this.readySurveyKeys = list;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("[getReadySurvey] fyp ready keys = ").append(this.readySurveyKeys));
    }
}
