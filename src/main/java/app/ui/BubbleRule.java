/*
 * Contract for a bubble rule: identity, priority, type, show checks and exit revert.
 */
package app.ui;

public interface BubbleRule {
	int getPriority();
	String getRuleId();
	RuleType getType();
	boolean postShow(HomeTabBubble bubble);
	boolean preShow(HomeTabBubble bubble);
	boolean revertExitOnConsume(String ruleId);
}
