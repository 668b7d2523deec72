/*
 * Empty final class: no fields, no methods, only the implicit constructor.
 */
package app.ui;

public final class BulletinPlaceholderTwo
{
}
