/*
 * Returns true before a show when the tooltips of its group together have at least limit records
 * dismissed inside the time window. preShow counts the in-window records of each tooltip from the
 * repository's loaded map and stores the first tooltip that had any such record in actionText. The
 * result says whether the total reaches the limit. It does nothing after a show and never reverts
 * an exit.
 */
package app.ui;

import com.ss.android.ugc.aweme.bubble.record.BubbleRecord;
import com.ss.android.ugc.aweme.experiment.FrequencyRules;
import com.ss.android.ugc.aweme.experiment.TimeWindow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class FrequencyRule2 implements BubbleRule {
	public final BubbleRecordRepository repository;
	public final List<String> tooltipIds;
	public final FrequencyRules rules;
	public final String ruleId;
	public final RuleType ruleType;
	public final int priority;
	/**
	 * Overwritten by each preShow that gets past the two early returns: the first matching tooltip
	 * id when the check passes, or empty otherwise.
	 */
	public String actionText;
	public final DayRange timeWindow;

	public FrequencyRule2(BubbleRecordRepository repository, List tooltipIds, FrequencyRules rules) {
		this.repository = repository;
		this.tooltipIds = tooltipIds;
		this.rules = rules;
		this.ruleId = rules.ruleId;
		this.ruleType = RuleType.FREQUENCY;
		this.priority = 101;
		this.actionText = "";
		DayRange timeWindow = null;
		if (rules.timeWindow != null) {
			StringBuilder sb = StringBuilderUtils.newBuilder();
			sb.append(rules.ruleId);
			sb.append('-');
			TimeWindow tw = rules.timeWindow;
			sb.append(tw != null ? tw.type : null);
			StringBuilderUtils.buildString(sb);
			timeWindow = TimeWindowMapper.toTimeWindow(rules.timeWindow);
		}
		this.timeWindow = timeWindow;
	}

	// Always fails; a rule needs its repository, tooltips and rules
	public FrequencyRule2() {
		throw null;
	}

	@Override
	public final RuleType getType() {
		return ruleType;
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
		int frequencyLimit;
		if (!tooltipIds.contains(bubble.text)) {
			return false;
		}
		DayRange window = timeWindow;
		if (window == null) {
			return false;
		}
		BubbleRecordRepository repo = repository;
		// The window is [now - day, now], with both ends inclusive; day is subtracted from a
		// millisecond time, so it acts as a millisecond span.
		long windowDuration = window.day;
		List<String> ids = tooltipIds;
		repo.getClass();
		long now = System.currentTimeMillis();
		LongRange timeRange = new LongRange(now - windowDuration, now);
		ArrayList idList = new ArrayList();
		int totalInWindow = 0;
		for (String id : ids) {
			// Reads the map directly rather than calling getInfo, so a tooltip not yet loaded
			// counts as having no records and is not loaded here.
			BubbleRecordInfo info = (BubbleRecordInfo) ((Map<String, BubbleRecordInfo>) repo.records.getValue()).get(id);
			List recordsList = info != null ? info.records : null;
			if (recordsList == null) recordsList = EmptyList.INSTANCE;
			int countInRange = 0;
			if (!(recordsList instanceof Collection) || !recordsList.isEmpty()) {
				for (BubbleRecord rec : (List<BubbleRecord>) recordsList) {
					long dismiss = rec.dismissTime;
					if (timeRange.first <= dismiss && dismiss <= timeRange.last) {
						// Guards against int overflow of the per-tooltip count.
						if (++countInRange < 0) {
							ListUtils16.throwCountOverflow();
							throw null;
						}
					}
				}
			}
			if (countInRange > 0) {
				idList.add(id);
			}
			totalInWindow += countInRange;
		}
		Pair result = new Pair(Integer.valueOf(totalInWindow), idList);
		int totalCount = ((Number) result.getFirst()).intValue();
		List matchedIds2 = (List) result.getSecond();
		// A missing limit becomes 0, so any bubble of the group passes even with no records. With
		// limit 3 and in-window counts 2 and 1, the total is 3 and the check passes.
		frequencyLimit = rules.limit != null ? rules.limit.intValue() : 0;
		boolean shouldShow = totalCount >= frequencyLimit;
		TabLog.scene.getClass();
		StringBuilder sb = StringBuilderUtils.newBuilder();
		sb.append('[');
		sb.append(bubble.text);
		sb.append("] FrequencyRuleProcessor preShow: ");
		sb.append(totalCount);
		sb.append(", ");
		sb.append(shouldShow);
		StringBuilderUtils.buildString(sb);
		// idList follows tooltipIds order, so the first listed tooltip with a match wins. It is
		// empty when the check passes on limit 0 with no records, and the null result becomes "".
		actionText = shouldShow ? (String) ListUtils17.firstOrNull(matchedIds2) : "";
		if (actionText == null) {
			actionText = "";
		}
		return shouldShow;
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
