/*
 * Item model with a null title, icon resource and subtitle, both in its stored fields and in each
 * of the overriding getters.
 */
package app.ui;

public final class EmptyItemAlt extends AbstractItemModel {
    protected EmptyItemAlt() {
        super(null, null, null);
    }

    @Override
    public final CharSequence getSubtitle() {
        return null;
    }

    @Override
    public final CharSequence getTitle() {
        return null;
    }

    @Override
    public final Integer getIconRes() {
        return null;
    }
}
