/*
 * Orders elements in one of two ways chosen by kind. Kind 0 looks up each element's stage in a
 * scheduler's stage map and compares priorities. Kind 1 compares map entries by the value a0.LJJIL
 * yields for a bot's rich message and the entry's String key.
 */
package Y;

import X.CompareUtils;
import X.LynxStage;
import X.StageScheduler;
import X.TakoNewBotCardData;

import com.ss.android.ugc.aweme.search.pages.result.bot.model.TakoInfo;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.a0;

public class AComparatorS498S0100000_9 implements Comparator {
	@Override
	public final int compare(Object obj, Object obj1) {
		switch (kind) {
			case 0:
				return compare$0(this, obj, obj1);
			case 1:
				return compare$1(this, obj, obj1);
		}
		return 0;
	}

	public final int kind;

	/**
	 * Source is a StageScheduler for kind 0 and a TakoNewBotCardData for kind 1.
	 */
	public Object source;
// Public Constructor
	public AComparatorS498S0100000_9(Object obj, int kindValue) {
		kind = kindValue;
		source = obj;
	}

	// Higher priority stages come first
	public static final int compare$0(AComparatorS498S0100000_9 $this, Object a, Object b) {
		{
			LynxStage secondStage = (LynxStage) ((LinkedHashMap) ((StageScheduler) $this.source).stageMap).get(b);
			// An element with no stage counts as priority 0. For example, a stage of priority 5 is
			// placed before an element with no stage.
			Integer secondPriority = (secondStage != null) ? secondStage.getPriority() : 0;
			LynxStage firstStage = (LynxStage) ((LinkedHashMap) ((StageScheduler) $this.source).stageMap).get(a);
			return CompareUtils.compare(secondPriority, (firstStage != null) ? firstStage.getPriority() : 0);
		}
	}

	// Orders entries by where their key appears in the bot's rich message
	public static final int compare$1(AComparatorS498S0100000_9 $this, Object a, Object b) {
		{
			Map.Entry firstEntry = (Map.Entry) a;
			TakoInfo firstBot = ((TakoNewBotCardData) $this.source).feed.getBot();
			String firstMessage = (firstBot != null) ? firstBot.getRichMessage() : null;
			// A missing bot or rich message gives position 0. The entry's key must be a String, or
			// the cast fails.
			Integer firstIndex = (firstMessage != null) ? a0.LJJIL(firstMessage, ((String) firstEntry.getKey()), 0, false, 6) : null;
			Integer firstPosition = (firstIndex != null) ? firstIndex : 0;
			Map.Entry secondEntry = (Map.Entry) b;
			TakoInfo secondBot = ((TakoNewBotCardData) $this.source).feed.getBot();
			String secondMessage = (secondBot != null) ? secondBot.getRichMessage() : null;
			return CompareUtils.compare(firstPosition, (secondMessage != null) ? a0.LJJIL(secondMessage, ((String) secondEntry.getKey()), 0, false, 6) : 0);
		}
	}

}
