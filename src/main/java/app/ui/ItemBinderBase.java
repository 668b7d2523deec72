/*
 * Abstract ItemDelegate restricted to PgcPrivilegeItem items, whose holders are typed to the same
 * item type.
 */
package app.ui;

public abstract class ItemBinderBase<ITEM extends PgcPrivilegeItem, VH extends PrivilegeItemHolder<ITEM>> extends ItemDelegate<ITEM, VH> {
}
