/*
 * Adjusts the frame-rate divisor of a RefreshRateBooster, which the constructor requires as the
 * target: kind 0 resets the divisor and kind 1 applies the downgrade value. Both kinds do nothing
 * once the shared lifecycle state is EXITED, and both return Unit.INSTANCE; other kinds return
 * null.
 */
package Y;

import X.FeedFpsDowngrade4460;
import X.LifecycleState5;
import X.RefreshRateBooster;
import X.StateHolder4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LifecycleFunction implements Function1<Object, Object> {
   public final int kind;
	public Object target;
	public LifecycleFunction(RefreshRateBooster target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final Object invoke(Object p1) {
		Object _retval;
		switch (kind) {
		case 0: {
			RefreshRateBooster RefreshRateBooster = (RefreshRateBooster) target;
			StateHolder4 stateHolder = StateHolder4.INSTANCE;
			// The state is a static field, so one value gates every booster.
			if (StateHolder4.state != LifecycleState5.EXITED) {
				RefreshRateBooster.resetFpsDivisor();
			}
			_retval = Unit.INSTANCE;
			break;
		}
		case 1: {
			RefreshRateBooster RefreshRateBooster = (RefreshRateBooster) target;
			StateHolder4 stateHolder = StateHolder4.INSTANCE;
			if (StateHolder4.state != LifecycleState5.EXITED) {
				RefreshRateBooster.setFpsDivisor(FeedFpsDowngrade4460.value);
			}
			_retval = Unit.INSTANCE;
			break;
		}
		default:
			_retval = null;
		}
		return _retval;
	}
}
