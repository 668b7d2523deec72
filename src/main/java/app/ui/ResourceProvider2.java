/*
 * Supplies a GiftResourceLoader through a single getter method.
 */
package app.ui;

public interface ResourceProvider2 {
    GiftResourceLoader getLoader();
}
