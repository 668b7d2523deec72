/*
 * Declares an empty final GiftUserState subtype with no fields or methods.
 */
package app.ui;

public final class EmptyGiftState2 extends GiftUserState {
}
