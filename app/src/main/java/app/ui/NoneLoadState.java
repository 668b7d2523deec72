/*
 * A BaseLoadState subtype with one shared instance exposed as INSTANCE.
 */
package app.ui;

public final class NoneLoadState extends BaseLoadState {
    public static final NoneLoadState INSTANCE = new NoneLoadState();
}
