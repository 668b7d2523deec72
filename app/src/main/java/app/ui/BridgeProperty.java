package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binds a bridge model's getter or setter to a key of the page's JSON: its key path, whether it is
 * the getter, whether the page must give it, and the class of a nested model, of a list's plain
 * elements, or that it takes one of an enum's values.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BridgeProperty {
    String keyPath();

    boolean isGetter();

    boolean required();

    Class<?> nestedClassType() default Object.class;

    Class<?> primitiveClassType() default Object.class;

    boolean isEnum() default false;
}
