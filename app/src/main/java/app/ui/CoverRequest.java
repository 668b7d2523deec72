/*
 * Holds one cover request: a path and a shouldCache supplier, a random UUID id made for each
 * instance, and a saved flag that starts false.
 */
package app.ui;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class CoverRequest {
    public final String id;
    public final String path;
    public boolean saved;
    public final Function0<Boolean> shouldCache;

    public CoverRequest(String path, Function0 shouldCache) {
        String uuid = UUID.randomUUID().toString();
        this.path = path;
        this.shouldCache = shouldCache;
        this.id = uuid;
        this.saved = false;
    }

    public CoverRequest() {
        // throw null raises a NullPointerException, so no instance can be built without a path.
        throw null;
    }
}
