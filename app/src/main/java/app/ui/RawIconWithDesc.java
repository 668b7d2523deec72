/*
 * Immutable pair of a raw resource id and a description resource id, compared and hashed by both
 * values.
 */
package app.ui;

public final class RawIconWithDesc {
    public final int descriptionRes;
    public final int rawRes;

    public RawIconWithDesc(int rawRes, int descriptionRes) {
        this.rawRes = rawRes;
        this.descriptionRes = descriptionRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RawIconWithDesc)) {
            return false;
        }
        RawIconWithDesc rawIconWithDesc = (RawIconWithDesc) obj;
        // Both ids must match, and rawRes is checked first.
        if (this.rawRes != rawIconWithDesc.rawRes) {
            return false;
        }
        return this.descriptionRes == rawIconWithDesc.descriptionRes;
    }

    @Override
    public int hashCode() {
        // Combines both ids, so rawRes 2 with descriptionRes 3 hashes to 2*31+3 = 65; int overflow
        // wraps silently.
        return (this.rawRes * 31) + this.descriptionRes;
    }

    @Override
    public String toString() {
        // Output lists both ids under the labels rawRes and descStringRes.
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        builder.append("TuxRawWithDesc(rawRes=");
        builder.append(this.rawRes);
        builder.append(", descStringRes=");
        builder.append(this.descriptionRes);
        builder.append(')');
        return StringBuilderUtils.buildString(builder);
    }
}
