/*
 * Loading cache state, exposed through one shared instance and holding no fields.
 */
package app.ui;

public final class CacheStateLoading extends CacheState {
    public static final CacheStateLoading INSTANCE = new CacheStateLoading();
}
