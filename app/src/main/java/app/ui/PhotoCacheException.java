/*
 * An IOException for photo cache errors. The two-argument form appends the detail in parentheses:
 * ("read failed", "disk") gives "read failed (disk)". A null detail adds nothing.
 */
package app.ui;

import java.io.IOException;

/**
 * IOException whose message can carry an extra detail in parentheses.
 */
public final class PhotoCacheException extends IOException {

    public PhotoCacheException() {
        super();
    }

    public PhotoCacheException(String message) {
        super(message);
    }

    public PhotoCacheException(String message, String detail) {
        super(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append(message)
                .append(detail != null ? StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append(" (")
                        .append(detail)
                        .append(")")) : "")
        ));
    }
}
