package app.ui;

import android.icu.text.SimpleDateFormat;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class DateLabelFormatter3 extends _0mlQ implements Function0 {
    public DateLabelFormatter3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call builds a new formatter with English month abbreviations, whatever the device
        // locale, e.g. "Mar 5".
        return new SimpleDateFormat("MMM d", Locale.ENGLISH);
    }
}
