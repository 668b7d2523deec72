/*
 * Task annotation with biz, dependencies and resource values that default to empty.
 */
package app.ui;

public @interface TaskMeta2 {
    String biz() default "";

    String[] dependencies() default {};

    String[] resource() default {};
}
