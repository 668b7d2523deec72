/*
 * Declares another empty final class that carries no state or behavior.
 */
package app.ui;

public final class AvatarStubHolderB {
}
