/*
 * Value object holding a fixed plurals resource id together with a multi-select limit, compared
 * and hashed on both fields.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class NeutralToastText {
    public final int resId;
    public final int multiSelectLimit;

    public NeutralToastText(int multiSelectLimit) {
        // The resource id is always R.plurals.g4, so in practice instances differ only by
        // multiSelectLimit, which is stored as given with no range check.
        this.resId = R.plurals.g4;
        this.multiSelectLimit = multiSelectLimit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NeutralToastText)) return false;
        final NeutralToastText __other = (NeutralToastText) other;
        if (this.resId != __other.resId) return false;
        if (this.multiSelectLimit != __other.multiSelectLimit) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with a limit of 5 the hash is resId * 31 + 5, and int overflow simply wraps.
        return resId * 31 + multiSelectLimit;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("NeutralToastText(resId=");
        sb.append(resId);
        sb.append(", multiSelectLimit=");
        sb.append(multiSelectLimit);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
