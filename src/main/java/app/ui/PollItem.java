/*
 * Base of poll list entries; each subclass names its row type.
 */
package app.ui;

public abstract class PollItem {
    public abstract PollItemType getType();
}
