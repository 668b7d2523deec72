/*
 * Abstract item model holding a public parsedTree field; accepts returns false for every other
 * item.
 */
package app.ui;

public abstract class ItemPackageSubscriptionBase implements BaseItemModel {
    public SearchTreeEntry parsedTree;

    @Override // BaseItemModel
    public final boolean accepts(BaseItemModel other) {
        return false;
    }
}
