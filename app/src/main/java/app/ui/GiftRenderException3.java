/*
 * Unchecked exception type with no fields, messages or constructors of its own.
 */
package app.ui;

public final class GiftRenderException3 extends RuntimeException {}
