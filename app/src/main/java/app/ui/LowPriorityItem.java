/*
 * Empty PrioritizedItem subclass; compares equal to every other item, HighPriorityItem included.
 */
package app.ui;

public final class LowPriorityItem extends PrioritizedItem {}
