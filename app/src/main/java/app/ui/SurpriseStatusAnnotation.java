/*
 * Annotation type whose constant exposes the shared table of surprise status names.
 */
package app.ui;

import kotlin.collections.MapsKt;

public @interface SurpriseStatusAnnotation {

    SurpriseStatusNames statusNames = SurpriseStatusNames.INSTANCE;
}
