/*
 * Holds one shared AnnotationExportCompanion, created when this class is initialized.
 */
package app.ui;

public final class AnnotationExportUtilsHolder {
    public static final AnnotationExportCompanion companion = new AnnotationExportCompanion();
}
