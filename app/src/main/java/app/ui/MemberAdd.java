/*
 * Declares the final class MemberAdd, which has no fields or methods.
 */
package app.ui;

public final class MemberAdd {
}
