/*
 * Defines the contract for items that report both a numeric rank and a TaskPriority.
 */
package app.ui;

public interface Prioritized {
    int getRank();

    TaskPriority getPriority();
}
