/*
 * Builds log text describing short link cache entries, with one no-argument lambda per tag. Each
 * variant writes a key, then the last access time and create time on separate lines, and ends with
 * a closing brace. Tag 0 describes an item being added, tag 1 a map entry from the cache, and tag
 * 2 an item being updated. invoke() forwards by tag and returns null for any other value.
 */
package Y;

import X.ShortLinkCacheEntry;
import X.ShortLinkCacheItem;
import X.StringBuilderUtils;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public class AObjectS392S0100000_31 implements Function0 {
    public final int $t;
    /**
     * Holds a ShortLinkCacheItem for tags 0 and 2 and a Map.Entry for tag 1; a mismatch fails at
     * the cast.
     */
    public Object l0;

    public AObjectS392S0100000_31(Object l0, int i) {
        $t = i;
        this.l0 = l0;
    }

    /**
     * For example, an item with key "a", last access time 20 and create time 10 gives "add item
     * key: a", then "last_access_time: 20" and "create_time: 10" on new lines, followed by "}".
     */
    public static final Object invoke$0(AObjectS392S0100000_31 self) {
        StringBuilder newStringBuilder = StringBuilderUtils.newBuilder();
        newStringBuilder.append("add item key: ");
        ShortLinkCacheItem shortLinkCacheItem = (ShortLinkCacheItem) self.l0;
        newStringBuilder.append(shortLinkCacheItem.key);
        newStringBuilder.append("\nlast_access_time: ");
        newStringBuilder.append(shortLinkCacheItem.lastAccessTime);
        newStringBuilder.append("\ncreate_time: ");
        newStringBuilder.append(shortLinkCacheItem.createTime);
        newStringBuilder.append('}');
        return StringBuilderUtils.buildString(newStringBuilder);
    }

    /**
     * Reads the key as a String and the value as a ShortLinkCacheEntry, calling getValue twice;
     * there is no "add" or "update" prefix.
     */
    public static final Object invoke$1(AObjectS392S0100000_31 self) {
        StringBuilder newStringBuilder2 = StringBuilderUtils.newBuilder();
        newStringBuilder2.append("key: ");
        Map.Entry entry = (Map.Entry) self.l0;
        newStringBuilder2.append((String) entry.getKey());
        newStringBuilder2.append("\nlast_access_time: ");
        newStringBuilder2.append(((ShortLinkCacheEntry) entry.getValue()).lastAccessTime);
        newStringBuilder2.append("\ncreate_time: ");
        newStringBuilder2.append(((ShortLinkCacheEntry) entry.getValue()).createTime);
        newStringBuilder2.append('}');
        return StringBuilderUtils.buildString(newStringBuilder2);
    }

    /**
     * Identical layout to tag 0 apart from the "update item key: " prefix.
     */
    public static final Object invoke$2(AObjectS392S0100000_31 self) {
        StringBuilder newStringBuilder3 = StringBuilderUtils.newBuilder();
        newStringBuilder3.append("update item key: ");
        ShortLinkCacheItem shortLinkCacheItem2 = (ShortLinkCacheItem) self.l0;
        newStringBuilder3.append(shortLinkCacheItem2.key);
        newStringBuilder3.append("\nlast_access_time: ");
        newStringBuilder3.append(shortLinkCacheItem2.lastAccessTime);
        newStringBuilder3.append("\ncreate_time: ");
        newStringBuilder3.append(shortLinkCacheItem2.createTime);
        newStringBuilder3.append('}');
        return StringBuilderUtils.buildString(newStringBuilder3);
    }

    @Override
    public final Object invoke() {
        switch ($t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            default:
                return null;
        }
    }
}
