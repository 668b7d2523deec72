/*
 * Annotation carrying a bridge name plus parameter and result name arrays, both empty by default.
 */
package app.ui;

public @interface BridgeMethodName {
    String name();

    String[] params() default {};

    String[] results() default {};
}
