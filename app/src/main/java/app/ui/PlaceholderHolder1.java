/*
 * Empty final class with no fields or methods; it provides only a type name.
 */
package app.ui;

public final class PlaceholderHolder1
{
}
