/*
 * Declares accessors for a catalog name and a subcategory name.
 */
package app.ui;

public interface CatalogInfo {
    String getCatalog();

    String getSubcategory();
}
