/*
 * Contract for an object that holds an array of bio items and exposes a current one.
 */
package app.ui;

public interface ItemListProvider2 {
    BioItem currentItem();

    void setItems(BioItem[] items);
    BioItem[] getItems();
}
