/*
 * Annotation with a required name string and a nullable flag defaulting to false.
 */
package app.ui;

public @interface InjectField {
    String name();

    boolean nullable() default false;
}
