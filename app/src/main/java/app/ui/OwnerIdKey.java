/*
 * A singleton feature setting keyed "owner_id" whose default value is zero.
 */
package app.ui;

public final class OwnerIdKey extends FeatureSetting<Long> {
    public static final OwnerIdKey INSTANCE = new OwnerIdKey();

    public OwnerIdKey() {
        super("owner_id", 0L);
    }
}
