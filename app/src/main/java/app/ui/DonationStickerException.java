/*
 * Empty checked exception that DonationStickerApiImpl uses as the error its observables emit.
 */
package app.ui;

public final class DonationStickerException extends Exception {
}
