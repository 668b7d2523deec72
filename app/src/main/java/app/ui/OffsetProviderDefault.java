/*
 * Holds a single shared instance, exposed as OffsetProvider.Default.
 */
package app.ui;

public final class OffsetProviderDefault {
    public static final OffsetProviderDefault INSTANCE = new OffsetProviderDefault();
}
