/*
 * Annotation type whose only member is an implicitly static constant pointing at
 * ImTaskNames.INSTANCE.
 */
package app.ui;

public @interface ImTaskNamesHolder {
    ImTaskNames HOLDER = ImTaskNames.INSTANCE;
}
