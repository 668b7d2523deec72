/*
 * Runnable carrying a target and two floats. Tag 0 forwards them to the engine's static volume
 * setter and tag 1 to the config setter's apply method. Neither uses tracing or exception
 * filtering, so failures propagate on the executing thread.
 */
package Y;

import X.AsyncConfigSetter;
import X.AsyncVideoEngine;

public class ARunnableS2S0100002_23 implements Runnable {
	public final /* synthetic */ int $t;
	public Object l0;
	public float f1;
	public float f2;

	public /* synthetic */ ARunnableS2S0100002_23(Object obj, float f, float f2, int i) {
		this.$t = i;
		this.l0 = obj;
		this.f1 = f;
		this.f2 = f2;
	}

	@Override
	public String toString() {
		return this.$t + "_" + super.toString();
	}

	public final void run() {
		switch (this.$t) {
		case 0:
			run$0(this);
			return;
		case 1:
			run$1(this);
			return;
		default:
			return;
		}
	}

    public static final void run$0(ARunnableS2S0100002_23 ot) {
        AsyncVideoEngine.setVolumeTraced((AsyncVideoEngine)ot.l0, ot.f1, ot.f2);
    }

    public static final void run$1(ARunnableS2S0100002_23 ot) {
        AsyncConfigSetter.applyValues((AsyncConfigSetter)ot.l0, ot.f1, ot.f2);
    }
}
