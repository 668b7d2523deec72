/*
 * Keeps TabTooltipDispatcher's shared state in step with bubble and lifecycle events. Each show,
 * shown or dismiss event adds a record built from the bubble to the shared registry under the
 * event's key. Dismiss and ON_DESTROY both clear the current info. After a bubble is shown, the
 * rules are asked to revert an exit for that key, global rules first and then that key's tab
 * rules, until one of them does.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class BubbleLifecycleObserver implements BubbleTrackListener {
	@Override
	public final void onLifecycleEvent(Lifecycle.Event event) {
		if (event == Lifecycle.Event.ON_DESTROY)
			TabTooltipDispatcher.currentInfo = null;
	}

	@Override
	public final void onBubbleEvent(String str, BubbleTip2 bubbleTip2, JSONObject jSONObject) {
	}

	@Override
	public final void onBubbleShow(BubbleTip2 bubbleTip2, String str) {
		TabTooltipDispatcher.registry.addRecord(str, BubbleRecordFactory.create(bubbleTip2));
	}

	@Override
	public final void onBubbleShown(BubbleTip2 bubbleTip2, String str) {
		TabLog.scene.getClass();
		TabTooltipDispatcher.registry.addRecord(str, BubbleRecordFactory.create(bubbleTip2));
		RuleRegistry ruleRegistry = TabTooltipDispatcher.rules;
		// The first global rule that reverts its exit ends the search before the tab rules are asked
		for (Object next : (List) ruleRegistry.globalRules.getValue()) {
			if (((BubbleRule) next).revertExitOnConsume(str))
				return;
		}
		// A key with no tab rules has no map entry, so the lookup gives null and no further rule
		// is asked.
		List tabRules = (List) ((Map) ruleRegistry.tabRules.getValue()).get(str);
		if (tabRules != null) {
			for (BubbleRule rule : (List<BubbleRule>) tabRules) {
				if (rule.revertExitOnConsume(str))
					return;
			}
		}
	}

	@Override
	public final void onBubbleDismiss(BubbleTip2 bubbleTip2, String str) {
		TabTooltipDispatcher.registry.addRecord(str, BubbleRecordFactory.create(bubbleTip2));
		TabTooltipDispatcher.currentInfo = null;
	}
}
