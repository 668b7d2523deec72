/*
 * Fills in tracking data by kind. Kind 0 sends the argument together with the player's enter-from
 * value to the A/B test manager, and kind 1 copies splash-ad metric parameters into an event
 * builder passed as the argument. Every kind returns null.
 */
package Y;

import X.AbTestManager;
import X.EnterFromResolver;
import X.EventBuilder12;
import X.EventParam5;
import X.FriendsV3TrackData;

import com.bytedance.ies.ugc.aweme.commercialize.splash.service.ISplashAdService;
import com.ss.android.ugc.aweme.feed.controller.PlayerController;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public class TrackerFunction implements Function1<Object, Object> {
   public final int kind;
	public Object target;
	public TrackerFunction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	@Override
	public final Object invoke(Object p1) {
		Object _retval;
		switch (kind) {
		case 0:
			PlayerController PlayerController = (PlayerController) target;
			String from = EnterFromResolver.getEnterFrom(PlayerController.fragment);
			// Only the first field of the track data is set; the other three are passed as null.
			AbTestManager.INSTANCE.update(p1, new FriendsV3TrackData(from, null, null, null));
			_retval = null;
			break;
		case 1:
			ISplashAdService ISplashAdService = (ISplashAdService) target;
			EventBuilder12 builder = (EventBuilder12) p1;
			Map<EventParam5<Long, Long>, Long> MetricsParams = ISplashAdService.getMetricsParams();
			// An empty map leaves the builder unchanged; otherwise each entry becomes one
			// parameter keyed by its EventParam5.
			if (!MetricsParams.isEmpty()) {
				for (Map.Entry entry : MetricsParams.entrySet()) {
					builder.withParam((EventParam5) entry.getKey(), entry.getValue());
				}
			}
			_retval = null;
			break;
		default:
			_retval = null;
		}
		return _retval;
	}
}
