/*
 * Provides a single shared GiftStateBase instance, INSTANCE, that carries no data.
 */
package app.ui;

public final class GiftInitialState extends GiftStateBase {
    public static final GiftInitialState INSTANCE = new GiftInitialState();
}
