/*
 * Returns a new SimpleDateFormat on each call, using the English "MMM d" pattern, so "Mar 5" is
 * the form produced.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.icu.text.SimpleDateFormat;

import java.util.Locale;

import kotlin.jvm.functions.Function0;


public final class DateLabelFormatter3 extends Lambda implements Function0 {
    public DateLabelFormatter3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SimpleDateFormat("MMM d", Locale.ENGLISH);
    }
}
