package app.ui;

public final class FallbackHolder {
    public LambdaBase primary;
    public LambdaBase fallback;
    public LambdaBase transform;
    /**
     * Fields start null or -1. FallbackInvoker treats a null resolver as absent.
     */
    public int priority = -1;
}
