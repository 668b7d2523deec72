package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The parameters that the media loaders' logs carry with every line.
 */
public final class CommonParams6 {
    public static final Map<String, Object> config = new ConcurrentHashMap<>();

    private CommonParams6() {
    }
}
