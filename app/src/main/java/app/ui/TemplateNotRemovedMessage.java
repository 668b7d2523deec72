/*
 * Zero-argument Kotlin function object whose invoke always returns the same fixed diagnostic
 * string and holds no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplateNotRemovedMessage extends Lambda implements Function0 {
    public TemplateNotRemovedMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "MynaTemplateLoadContext is not removed from map after the template is loaded";
    }
}
