/*
 * Provides one shared GiftStatus instance, INSTANCE, that carries no data.
 */
package app.ui;

public final class IdleGiftStatus extends GiftStatus {
    public static final IdleGiftStatus INSTANCE = new IdleGiftStatus();
}
