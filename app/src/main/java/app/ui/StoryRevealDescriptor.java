/*
 * Two-argument Kotlin function that gives the accessibility node in its second argument the
 * description "Story Reveal", ignores its first argument and returns Unit.
 */
package app.ui;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StoryRevealDescriptor extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((AccessibilityNodeInfoCompat) obj2).setContentDescription("Story Reveal");
        return Unit.INSTANCE;
    }

    public StoryRevealDescriptor() {
        super(2);
    }
}
