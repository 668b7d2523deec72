/*
 * Holds one boolean flag, set to true by the no-argument constructor, with equality, hashing and
 * printing all based on that flag alone.
 */
package app.ui;

public final class BulletinBizResourceEntryTogglePayload {
    public final boolean isStatusChanged;

    @Override
    public final int hashCode() {
        // hashBoolean maps the flag to an int, so two payloads with the same flag share a hash,
        // which keeps hashing consistent with equals.
        return HashUtils.hashBoolean(this.isStatusChanged);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("BulletinBizResourceEntryTogglePayload(isStatusChanged=");
        sb.append(this.isStatusChanged);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinBizResourceEntryTogglePayload)) {
            return false;
        }
        return this.isStatusChanged == ((BulletinBizResourceEntryTogglePayload) obj).isStatusChanged;
    }

    public BulletinBizResourceEntryTogglePayload() {
        this.isStatusChanged = true;
    }
}
