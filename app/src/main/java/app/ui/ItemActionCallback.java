/*
 * Callback interface that receives an action code, an item id and a collection id.
 */
package app.ui;

public interface ItemActionCallback {
    void onAction(Integer action, String itemId, String collectionId);
}
