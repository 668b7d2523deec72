package app.ui;

import java.util.Locale;

public final class LowerCaseTransform implements StringTransform {
    @Override
    public final String transform(String str){
        // Uses the device default locale, so output varies; in Turkish, "I" lowercases to a
        // dotless i.
        return str.toLowerCase(Locale.getDefault());
    }
}
