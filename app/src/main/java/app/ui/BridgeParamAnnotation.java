package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a bridge method's parameter model; on a getter or setter it binds it to a key of the page's
 * JSON as {@link BridgeProperty} does.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BridgeParamAnnotation {
    String keyPath() default "";

    boolean isGetter() default false;

    boolean required() default false;
}
