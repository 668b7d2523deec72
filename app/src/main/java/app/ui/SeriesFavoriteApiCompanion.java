/*
 * Holds only a shared INSTANCE, which SeriesFavoriteApi exposes as its Companion constant.
 */
package app.ui;

public final class SeriesFavoriteApiCompanion {
    public static final SeriesFavoriteApiCompanion INSTANCE = new SeriesFavoriteApiCompanion();
}
