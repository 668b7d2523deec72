/*
 * Lets a caller obtain an IncrementalIdSource from an implementing object.
 */
package app.ui;

public interface HasIdSource {
    IncrementalIdSource getIdSource();
}
