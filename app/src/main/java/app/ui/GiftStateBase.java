/*
 * Abstract base, with no members, for AllUsersState and GiftInitialState.
 */
package app.ui;

public abstract class GiftStateBase {
}
