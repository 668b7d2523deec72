/*
 * Kotlin one-argument function that turns a Boolean into the text "true" or "false".
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanStringMapper extends Lambda<String> implements Function1<Boolean, String> {

    public BooleanStringMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(Boolean bool) {
        // Unboxing means a null argument throws NullPointerException rather than giving "null".
        return String.valueOf(bool.booleanValue());
    }
}
