/*
 * Abstract ItemDelegate restricted to SubPrivilegeItem items, whose holders are typed to the same
 * item type.
 */
package app.ui;

public abstract class ItemBinderBaseAlt<ITEM extends SubPrivilegeItem, VH extends SubPrivilegeItemHolder<ITEM>> extends ItemDelegate<ITEM, VH> {
}
