/*
 * Empty interface with no members; LiveGoalBubble implements it.
 */
package app.ui;

public interface GoalBubbleContract {
}
