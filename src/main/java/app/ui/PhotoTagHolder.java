package app.ui;

import java.util.List;

public final class PhotoTagHolder {
    /**
     * Static initializers run in textual order, so tags is set before the static block below runs.
     */
    public static final List<String> tags = ((List) LazyHolder2.lazyValue.getValue());

    // Instantiated only for its side effects during class initialization.
    static {
        new ClassInitTrigger();
    }
}
