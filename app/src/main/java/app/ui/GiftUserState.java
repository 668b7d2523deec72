/*
 * Abstract base, with no members, for EmptyGiftState2 and SelectedUsersState.
 */
package app.ui;

public abstract class GiftUserState {
}
