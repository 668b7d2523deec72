package app.ui;

/**
 * Describes a bridge method; its params and results are read reflectively from the annotated field.
 */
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
