/*
 * Returns an integer priority for a given mix card.
 */
package app.ui;

public interface PriorityProvider {
    int getPriority(AbsBaseMixCard baseMixCard);
}
