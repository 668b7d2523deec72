/*
 * Contract for taking a pin; PinnableItem counts the pin and returns itself.
 */
package app.ui;

public abstract interface Pinnable
{
    public abstract PinnableItem pin();
}
