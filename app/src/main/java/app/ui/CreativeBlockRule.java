/*
 * Annotation with one boolean, blockCreative, false by default; DraftFileChecker passes it into
 * validation.
 */
package app.ui;

public @interface CreativeBlockRule {
    boolean blockCreative() default false;
}
