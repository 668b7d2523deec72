/*
 * Content-node contract that exposes a focus-state getter and the integer capability query that
 * ConfigChecks uses.
 */
package app.ui;

public abstract interface ConfigHolder120
    extends ContentNode
{
    public abstract FocusState getTextStyle();

    public abstract boolean hasCapability(int paramInt);
}
