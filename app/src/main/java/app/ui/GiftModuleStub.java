/*
 * Declares an empty, final class with no members in app.ui.
 */
package app.ui;

public final class GiftModuleStub {}
