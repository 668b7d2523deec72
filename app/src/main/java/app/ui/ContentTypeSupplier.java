/*
 * Diff item that also exposes an integer content type.
 */
package app.ui;

public interface ContentTypeSupplier extends DiffItem2 {
    int getContentType();
}
