/*
 * Declares one boolean query, consumeBack, for hosts to implement.
 */
package app.ui;

public interface SeekHost {
    boolean consumeBack();
}
