/*
 * Abstract base for conversation criteria; each subclass answers isActive, and DEFAULT_VALUE is
 * zero.
 */
package app.ui;

public abstract class ConversationFilterCriteria {
    public static final int DEFAULT_VALUE = 0;

    public abstract boolean isActive();
}
