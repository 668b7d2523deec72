package app.ui;

public final class FeedConstants3 {
    public static final int DEFAULT_VALUE;

    static {
        // Touches the application resources when the class is loaded.
        AppContextHolder20.getAppContext().getResources();
        // Always 0. It is assigned only after the resource call above returns.
        DEFAULT_VALUE = 0;
    }
}
