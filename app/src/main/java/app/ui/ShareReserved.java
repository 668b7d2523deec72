/*
 * Declares an empty final class in app.ui that holds no members.
 */
package app.ui;

public final class ShareReserved {
}
