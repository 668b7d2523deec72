/*
 * OTHER_SHOWING rule with priority 0. preShow returns true whenever TabTooltipDispatcher reports
 * some bubble as currently showing, and builds a message with the checked and showing texts. The
 * rule never acts after a show and never reverts an exit.
 */
package app.ui;

public final class OtherShowingRule implements BubbleRule {
	public final int priority = 0;
	public final String ruleId;
	public final RuleType type;

	public OtherShowingRule() {
		RuleType ruleType = RuleType.OTHER_SHOWING;
		this.type = ruleType;
		this.ruleId = ruleType.getType();
	}

	@Override
	public final RuleType getType() {
		return type;
	}

	@Override
	public final int getPriority() {
		return priority;
	}

	@Override
	public final String getRuleId() {
		return ruleId;
	}

	@Override
	public final boolean preShow(HomeTabBubble bubble) {
		// The showing bubble is not compared with the one being checked, so it may be the same
		// bubble.
		HomeTabBubble showing = TabTooltipDispatcher.getCurrentInfo();
		TabLog.scene.getClass();
		StringBuilder sb = StringBuilderUtils.newBuilder();
		sb.append('[');
		sb.append(bubble.text);
		sb.append("] ruleType: ");
		sb.append(type);
		sb.append(" showing: ");
		sb.append(showing != null ? showing.text : null);
		StringBuilderUtils.buildString(sb);
		return showing != null;
	}

	@Override
	public final boolean postShow(HomeTabBubble bubble) {
		return false;
	}

	@Override
	public final boolean revertExitOnConsume(String ruleId) {
		return false;
	}
}
