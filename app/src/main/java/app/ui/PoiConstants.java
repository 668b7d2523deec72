package app.ui;

public final class PoiConstants {
    /**
     * Compile-time constant. Callers inline the 0, so changing it means recompiling them.
     */
    public static final int DEFAULT_VALUE = 0;
}
