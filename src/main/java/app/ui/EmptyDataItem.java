/*
 * Stateless DataItem with no fields, shared through one static instance.
 */
package app.ui;

/** Empty data item. */
public final class EmptyDataItem implements DataItem {
    public static final EmptyDataItem INSTANCE = new EmptyDataItem();
}
