/*
 * Binds OffsetCallback to IMAppBarLayout as a named type with no added members.
 */
package app.ui;

public interface ChatDetailScrollCallback extends OffsetCallback<IMAppBarLayout> {
}
