package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

public final class AnimUriPredicate<T> implements PredicateFilter2 {
    public final String prefix;

    public AnimUriPredicate(String str) {
        this.prefix = str;
    }

    @Override
    public final boolean apply(Object obj) {
        CacheKey11 cacheKey = (CacheKey11) obj;
        // A null key is rejected without building a URI.
        if (cacheKey != null) {
            StringBuilder builder = StringBuilderUtils.newBuilder().append("anim://");
            String str = this.prefix;
            int hash = 0;
            if (str != null) {
                hash = str.hashCode();
            }
            if (cacheKey.matches(UriProtector.parse(StringBuilderUtils.buildString(builder.append(hash))))) {
                return true;
            }
        }
        return false;
    }
}
