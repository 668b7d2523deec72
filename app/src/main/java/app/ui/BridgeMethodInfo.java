package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describes a bridge method; its params and results are read reflectively from the annotated field.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BridgeMethodInfo {

    /**
     * The name of current JSB method.
     */
    String name() default "";

    /**
     * The parameters' name of current method.
     */
    String[] params() default {};

    /**
     * The results' name of current method.
     */
    String[] results() default {};
}
