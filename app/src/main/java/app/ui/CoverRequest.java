package app.ui;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class CoverRequest {
    public final String id;
    public final String path;
    public boolean saved;
    public final Function0<Boolean> shouldCache;

    /**
     * Each request gets a random UUID as its id, and saved starts false.
     */
    public CoverRequest(String str, Function0 function0) {
        String uuid = UUID.randomUUID().toString();
        this.path = str;
        this.shouldCache = function0;
        this.id = uuid;
        this.saved = false;
    }

    /**
     * Always throws a NullPointerException.
     */
    public CoverRequest() {
        throw null;
    }
}
