/*
 * Defines a final class with an empty body and no declared members.
 */
package app.ui;

public final class BulletinPlaceholderThree
{
}
