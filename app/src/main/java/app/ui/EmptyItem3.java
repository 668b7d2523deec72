/*
 * Item model whose title, icon resource and subtitle are all null, both in its stored fields and
 * in every overriding getter.
 */
package app.ui;

public final class EmptyItem3 extends AbstractItemModel {
    protected EmptyItem3() {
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
