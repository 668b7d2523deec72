package app.ui;

import android.net.Uri;

public final class AnimUriKey implements CacheKey11 {
    public final String uriString;

    @Override
    public final boolean matches(Uri uri) {
        return uri.toString().startsWith(this.uriString);
    }

    public AnimUriKey(int i) {
        this.uriString = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("anim://").append(i));
    }

    @Override
    public final String getUriString() {
        return this.uriString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnimUriKey other = (AnimUriKey) obj;
        String str = this.uriString;
        String str2 = other.uriString;
        // Null-tolerant: two null strings compare equal, which is consistent with hashCode
        // returning 0 for null.
        if (str != null) {
            return str.equals(str2);
        }
        if (str2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.uriString;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return this.uriString;
    }
}
