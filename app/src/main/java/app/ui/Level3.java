/*
 * Annotation carrying an int level, which is zero when not given.
 */
package app.ui;

public @interface Level3 {
    int level() default 0;
}
