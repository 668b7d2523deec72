/*
 * Defers one string-field callback as a zero-argument Kotlin function. The constructor captures
 * the handler, field, value, annotation and pair list, and invoke later forwards them to
 * onStringField and returns Unit.
 */
package app.ui;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FieldAnnotationAction extends Lambda implements Function0 {
    public final FieldAnnotationHandler handler;
    public final Field field;
    public final Set<?> values;
    public final Object value;
    public final Annotation annotation;
    public final List<Pair<String, String>> pairs;

    public FieldAnnotationAction(FieldAnnotationHandler handler, Field field, Set values, Object value, Annotation annotation, List pairs) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.handler = handler;
        this.field = field;
        this.values = values;
        this.value = value;
        this.annotation = annotation;
        this.pairs = pairs;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FieldAnnotationHandler fieldAnnotationHandler = this.handler;
        Field field = this.field;
        // The cast throws ClassCastException when value holds anything but a String or null; null
        // is passed on unchanged.
        String str = (String) this.value;
        Annotation annotation = this.annotation;
        // A null annotation fails here with IllegalArgumentException, before the handler is
        // called.
        if (annotation == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        fieldAnnotationHandler.onStringField(field, str, annotation, this.pairs);
        return Unit.INSTANCE;
    }
}
