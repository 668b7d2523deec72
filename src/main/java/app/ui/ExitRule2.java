/*
 * Blocks a group of tooltips once they have been shown showTimes times in a row inside a time
 * window. postShow walks each tooltip's records and, when the count reaches the threshold, stores
 * an exit time for every tooltip in the group. preShow returns true while the current time is at
 * or before that exit time; once it has passed, preShow clears the group's exit times and records.
 * revertExitOnConsume clears a single tooltip's exit. All state lives in the shared
 * BubbleRecordRepository and its Keva stores.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.bubble.record.BubbleRecord;
import com.ss.android.ugc.aweme.experiment.ExitRules;
import com.ss.android.ugc.aweme.experiment.TimeWindow;

import java.util.List;
import java.util.Objects;

public final class ExitRule2 implements BubbleRule {
	public final BubbleRecordRepository repository;
	public final List<String> tooltipIds;
	public final ExitRules rules;
	public final String ruleId;
	public final RuleType type;
	public final int priority;
	/**
	 * exitWindow limits which dismiss times count toward showTimes, and blockWindow sets when an
	 * exit ends. Each is null when its config window is absent.
	 */
	public final DayRange exitWindow;
	public final DayRange blockWindow;

	public ExitRule2(BubbleRecordRepository repository, List tooltipIds, ExitRules rules) {
		this.repository = repository;
		this.tooltipIds = tooltipIds;
		this.rules = rules;
		this.ruleId = rules.ruleId;
		this.type = RuleType.EXIT;
		this.priority = 100;
		DayRange exitWindow = null;
		if (rules.timeWindow != null) {
			StringBuilder sb = StringBuilderUtils.newBuilder();
			sb.append(rules.ruleId);
			sb.append('-');
			TimeWindow tw = rules.timeWindow;
			sb.append(tw != null ? tw.type : null);
			StringBuilderUtils.buildString(sb);
			exitWindow = TimeWindowMapper.toTimeWindow(rules.timeWindow);
		}
		this.exitWindow = exitWindow;
		DayRange blockWindow = null;
		if (rules.blockTimeWindow != null) {
			StringBuilder sb = StringBuilderUtils.newBuilder();
			sb.append(rules.ruleId);
			sb.append('-');
			TimeWindow bw = rules.blockTimeWindow;
			sb.append(bw != null ? bw.type : null);
			StringBuilderUtils.buildString(sb);
			blockWindow = TimeWindowMapper.toTimeWindow(rules.blockTimeWindow);
		}
		this.blockWindow = blockWindow;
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
	public final boolean postShow(HomeTabBubble bubble) {
		if (!tooltipIds.contains(bubble.text)) {
			return false;
		}
		// A rule without showTimes or without an exit window never triggers an exit.
		Integer showTimes = rules.showTimes;
		if (showTimes != null) {
			int threshold = showTimes.intValue();
			DayRange window = exitWindow;
			if (window == null) {
				return false;
			}
			List<String> ids = tooltipIds;
			long timestamp = System.currentTimeMillis();
			boolean shouldExit = false;
			// The count is shared by all tooltips in the group, so records of several tooltips add
			// up toward the threshold.
			int consecutiveCount = 0;
			for (String id : ids) {
				BubbleRecordInfo info = repository.getInfo(id);
				// Walks the records from newest to oldest
				for (int i = ListUtils16.lastIndex(info.records); -1 < i; i--) {
					BubbleRecord rec = (BubbleRecord) ListProtector.get(info.records, i);
					// A record dismissed after now counts as inside the window; otherwise the
					// window decides. The first record outside the window ends the walk for that
					// tooltip.
					boolean inWindow = rec.dismissTime <= System.currentTimeMillis()
							? window.contains(rec.dismissTime)
							: true;
					if (!inWindow) break;
					// A non-zero status breaks the streak. With a threshold of 3 and statuses [0,
					// 0, 0], the group exits; with [0, 5, ...], the walk stops at a count of 1.
					if (rec.status != 0) {
						shouldExit = false;
						break;
					}
					if (++consecutiveCount >= threshold) {
						shouldExit = true;
						break;
					}
				}
			}
			TabLog.scene.getClass();
			StringBuilder sb = StringBuilderUtils.newBuilder();
			sb.append(tooltipIds);
			sb.append(" - ");
			sb.append(type);
			sb.append(" [");
			sb.append(System.currentTimeMillis() - timestamp);
			sb.append("] postShow continuousShowCount: ");
			sb.append(consecutiveCount);
			sb.append(", toExit: ");
			sb.append(shouldExit);
			StringBuilderUtils.buildString(sb);
			if (shouldExit) {
				for (String id : tooltipIds) {
					BubbleRecordRepository repo = repository;
					DayRange block = blockWindow;
					// The exit lasts until the value blockWindow.dayStartMillis gives for now.
					// With no block window, 0 is stored, which preShow reads as no exit.
					long exitTime = block != null ? block.dayStartMillis(System.currentTimeMillis()) : 0L;
					repo.setExitTime(exitTime, id);
				}
			}
			return shouldExit;
		}
		return false;
	}

	@Override
	public final boolean preShow(HomeTabBubble bubble) {
		boolean result = false;
		if (!tooltipIds.contains(bubble.text)) {
			return false;
		}
		System.currentTimeMillis();
		long exitTime = repository.getInfo(bubble.text).exitTime;
		// An exit time of 0 means no exit is active, so the bubble is not blocked.
		if (exitTime != 0) {
			long now = System.currentTimeMillis();
			// With exitTime 1000, a time of 900 keeps the bubble blocked, while 1001 falls to the
			// reset below.
			if (now <= exitTime) {
				result = true;
			} else {
				// The exit has run out: clear the exit time and the records of every tooltip of the rule
				for (String id : tooltipIds) {
					// Records are cleared and an empty JSON list is stored as well, so the streak
					// starts from zero after an exit ends.
					repository.setExitTime(0, id);
					repository.getInfo(id).records.clear();
					Keva exitKeva = BubbleKevaStore.exitKeva;
					EmptyList emptyList = EmptyList.INSTANCE;
					Keva recordKeva = BubbleKevaStore.recordKeva;
					GsonHelper2.INSTANCE.getClass();
					recordKeva.storeString(id, GsonHelper2.toJson(emptyList));
				}
			}
		}
		TabLog.scene.getClass();
		Objects.toString(type);
		System.currentTimeMillis();
		return result;
	}

	@Override
	public final boolean revertExitOnConsume(String ruleId) {
		boolean reverted;
		// Only a tooltip of this group with an active exit is reset. A true result makes
		// BubbleLifecycleObserver stop asking further rules.
		if (tooltipIds.contains(ruleId)) {
			if (repository.getInfo(ruleId).exitTime != 0) {
				repository.setExitTime(0, ruleId);
				TabLog.scene.getClass();
				StringBuilder sb = StringBuilderUtils.newBuilder();
				sb.append(tooltipIds);
				sb.append(" - ");
				sb.append(type);
				sb.append(" revertExitOnConsume: ");
				sb.append(ruleId);
				StringBuilderUtils.buildString(sb);
				reverted = true;
			} else {
				reverted = false;
			}
		} else {
			reverted = false;
		}
		return reverted;
	}
}
