/*
 * Interface whose single get method returns a MessageListSubmitter.
 */
package app.ui;

public interface ChatAbilityHolderProvider {
    MessageListSubmitter get();
}
