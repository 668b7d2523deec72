/*
 * A ResourceInfo3 view over a CacheEntry25 that reads each value live from the entry. Mask 31
 * leaves every inherited field null, so only these getters carry data.
 */
package app.ui;

import java.io.File;
import java.util.Map;

public final class CacheEntryInfo extends ResourceInfo3 {
    public final CacheEntry25 entry;

    @Override
    public final String getFilepath() {
        // Null when the entry has no local file.
        File file = this.entry.getLocalFile();
        if (file != null) {
            return file.getAbsolutePath();
        }
        return null;
    }

    @Override
    public final Map<String, String> getHttpResponseHeaders() {
        return this.entry.getHeaders();
    }

    @Override
    public final Integer getResourceSize() {
        return this.entry.getSize();
    }

    @Override
    public final String getResourceUniqueId() {
        return this.entry.uniqueId;
    }

    @Override
    public final Long getVersion() {
        CacheEntry25 cacheEntry25 = this.entry;
        Long l = cacheEntry25.version;
        // The entry's own version wins; fallbackVersion is used only when that version is null.
        return l == null ? cacheEntry25.fallbackVersion : l;
    }

    public CacheEntryInfo(CacheEntry25 cacheEntry25) {
        super(null, null, null, null, null, 31);
        this.entry = cacheEntry25;
    }
}
