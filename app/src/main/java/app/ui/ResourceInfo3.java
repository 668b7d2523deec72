/*
 * Holds resource metadata (file path, response headers, size, unique id and version) in final
 * public fields and returns them through the ResourceInfo4 getters. The constructor takes a bit
 * mask that nulls chosen arguments before they are stored, so a caller can pass placeholders and
 * drop them in one call. Subclasses may override the getters to read live data and leave these
 * fields empty.
 */
package app.ui;

import java.util.Map;

public class ResourceInfo3 implements ResourceInfo4 {
    public final String filepath;
    public final Map<String, String> httpResponseHeaders;
    public final Integer resourceSize;
    public final String uniqueId;
    public final Long version;

    @Override
    public String getFilepath() {
        return this.filepath;
    }

    @Override
    public Map<String, String> getHttpResponseHeaders() {
        return this.httpResponseHeaders;
    }

    @Override
    public Integer getResourceSize() {
        return this.resourceSize;
    }

    @Override
    public String getResourceUniqueId() {
        return this.uniqueId;
    }

    @Override
    public Long getVersion() {
        return this.version;
    }

    /**
     * Each bit of mask forces a parameter to null: 1 filepath, 2 version, 4 size, 8 uniqueId, 16
     * headers. For example, 18 keeps filepath, size and uniqueId.
     */
    public ResourceInfo3(String filepath, Long version, Integer resourceSize, String uniqueId, Map httpResponseHeaders, int mask) {
        if ((mask & 1) != 0) {
            filepath = null;
        }
        if ((mask & 2) != 0) {
            version = null;
        }
        if ((mask & 4) != 0) {
            resourceSize = null;
        }
        if ((mask & 8) != 0) {
            uniqueId = null;
        }
        if ((mask & 16) != 0) {
            httpResponseHeaders = null;
        }
        // Fields are assigned only after every mask check has run, so a masked argument is stored
        // as null whatever was passed; mask 31 clears all five fields.
        this.filepath = filepath;
        this.version = version;
        this.resourceSize = resourceSize;
        this.uniqueId = uniqueId;
        this.httpResponseHeaders = httpResponseHeaders;
    }
}
