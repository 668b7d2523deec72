/*
 * Builds two persisted counters for the long-press panel's move-to-share tip, both in the
 * "long_press_pane_move_tips" Keva repo under separate keys. Each gets the tip display count from
 * the long-press protocol, falling back to 3 when the protocol or any object on the way to the
 * count is null. This runs once, in the static initializer. Clearing the cached protocol later, as
 * ProtocolResetListener does, does not change what the stores were given.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.longpress.LPPProtocol;
import com.ss.android.ugc.aweme.longpress.LongPressPanelConfig;
import com.ss.android.ugc.aweme.longpress.LongPressPanelMoveTipConfig;

public final class LongPressMoveTipConfig {
	
	public static final PersistentLongStore<Integer> moveTipCount;
	public static final PersistentLongStore<Integer> moveTipCountOthers;
	public static final FeedCountProperties lock = new FeedCountProperties ();
	
	static {
		Keva repo = Keva.getRepo("long_press_pane_move_tips");
		LongPressConfigHelper longPressConfigHelper = LongPressConfigHelper.INSTANCE;
		longPressConfigHelper.getClass ();
		Integer num = null;
		// For example, a moveTipDisplayCount of 5 gives 5, while a null protocol, panel config or
		// move-tip config gives 3.
		LPPProtocol lPPProtocol = LongPressConfigHelper.getProtocol ();
		int i = 3;
		if (lPPProtocol != null) {
			LongPressPanelConfig longPressPanelConfig = lPPProtocol.longPressPanelConfig;
			if (longPressPanelConfig != null) {
				LongPressPanelMoveTipConfig longPressPanelMoveTipConfig = longPressPanelConfig.moveTipConfig;
				if (longPressPanelMoveTipConfig != null) {
					num = longPressPanelMoveTipConfig.moveTipDisplayCount;
				}
			}
		}
		int count = 3;
		if (num != null) {
			count = num ;
		}
		Integer num1 = count;
		moveTipCount = new PersistentLongStore<>(repo, num1, "move_to_share_remaining_total_count");
		Keva repo1 = Keva.getRepo("long_press_pane_move_tips");
		// The same lookup and fallback are repeated for the "others" counter.
		LPPProtocol lPPProtocol2 = LongPressConfigHelper.getProtocol();
		Integer num2 = null;
		if (lPPProtocol2 != null) {
			LongPressPanelConfig longPressPanelConfig3 = lPPProtocol2.longPressPanelConfig;
			if (longPressPanelConfig3 != null) {
				LongPressPanelMoveTipConfig longPressPanelMoveTipConfig2 = longPressPanelConfig3.moveTipConfig;
				if (longPressPanelMoveTipConfig2 != null) {
					num2 = longPressPanelMoveTipConfig2.moveTipDisplayCount;
				}
			}
		}
		if (num2 != null) {
			i = num2 ;
		}
		Integer num3 = i;
		moveTipCountOthers = new PersistentLongStore<>(repo1, num3, "move_to_share_remaining_total_count_others");
	}
}
