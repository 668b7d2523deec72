/*
 * Abstract BaseListModel subclass over item type T and key type K that adds no members.
 */
package app.ui;

public abstract class BaseKeyedStore<T, K> extends BaseListModel<T, K> {
}
