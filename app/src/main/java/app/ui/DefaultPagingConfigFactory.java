/*
 * Each call builds a new MutationParams with the fixed values 0, false and 7.
 */
package app.ui;

public final class DefaultPagingConfigFactory {
    public static MutationParams createDefaultConfig() {
        return new MutationParams(0, false, 7);
    }
}
