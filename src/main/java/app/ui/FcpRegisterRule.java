/*
 * FCP_REGISTER rule with priority 1. preShow returns true for any bubble whose text is not in the
 * tooltip ids BubbleTabWhitelist gave at construction; this rule never acts after a show or
 * reverts an exit.
 */
package app.ui;

import java.util.List;

public final class FcpRegisterRule implements BubbleRule {
	public final int priority;
	public final String ruleId;
	public final RuleType type;
	public final List<String> whitelist;

	public FcpRegisterRule() {
		RuleType ruleType = RuleType.FCP_REGISTER;
		this.priority = 1;
		this.type = ruleType;
		this.ruleId = ruleType.getType();
		this.whitelist = BubbleTabWhitelist.getTooltipIds();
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
		// true ^ x equals !x, so listed texts give false.
		return true ^ whitelist.contains(bubble.text);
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
