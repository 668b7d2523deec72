/*
 * Lets an item give a BizType4, a unique id string and an ItemChangeResult measured against a
 * DiffItem2.
 */
package app.ui;

public interface ItemDiffable {
    BizType4 biz();

    ItemChangeResult isItemChanged(DiffItem2 diffItem2);

    String itemUniqueId();
}
