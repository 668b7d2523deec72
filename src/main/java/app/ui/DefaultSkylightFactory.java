/*
 * Subclasses BaseStrategyFactory without overriding anything, so every factory method behaves as
 * the base class defines it.
 */
package app.ui;

public final class DefaultSkylightFactory extends BaseStrategyFactory {
}
