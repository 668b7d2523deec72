/*
 * Memberless holder class; OnlineUserState keeps one instance in its static Companion field.
 */
package app.ui;

public final class OnlineUserStateCompanion {
}
