/*
 * A two-argument Kotlin function object that, when invoked, writes the stored description onto the
 * accessibility node passed as its second argument and ignores the first.
 */
package app.ui;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentDescriptionAction extends Lambda implements Function2 {
    public final String description;

    @Override
    public final Object invoke(Object host, Object info) {
        ((AccessibilityNodeInfoCompat) info).setContentDescription(this.description);
        return Unit.INSTANCE;
    }

    public ContentDescriptionAction(String description) {
        // Arity 2 tells the Kotlin Lambda base how many arguments invoke takes.
        super(2);
        this.description = description;
    }
}
