/*
 * Turns a float progress value into an int and reports it to a ProgressListener, offset by a
 * shared base and scaled by score. The two selectors do the same arithmetic and differ only in
 * which field holds the listener and which holds the base.
 */
package Y;

import X.FloatHolder;
import X.ProgressListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ProgressListenerLambda implements Function1 {
    public final int selector;
    public Object first;
    public Object second;
    /**
     * The factor applied to each incoming value before the base is added.
     */
    public float score;
    public ProgressListenerLambda(final float score, final Object first, final Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.score = score;
    }

    @Override
    public final Object invoke (Object p1) {
        ProgressListenerLambda self = this;
        switch (selector) {
            case 0:
                return ProgressListenerLambda.invoke$0(self,p1);
            case 1:
                return ProgressListenerLambda.invoke$1(self,p1);
        }
        return null;
    }

    public static final Object invoke$0(ProgressListenerLambda self, final Object o) {
        final FloatHolder base = (FloatHolder) self.first;
        final float score = self.score;
        final ProgressListener listener = (ProgressListener) self.second;
        // A null or non-Float argument throws here, before the listener is called.
        final float value = (Float) o;
        // The base is read on every call, so changes to it shift later reports. For example, base
        // 20, value 0.5 and score 40 give 20 + 20 = 40, and a sum of 39.9 would truncate to 39.
        final int n = (int) (base.element + value * score);
        listener.onProgress(n);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(ProgressListenerLambda self, final Object o) {
        // Here first is the listener and second the base, the reverse of case 0.
        final ProgressListener listener = (ProgressListener) self.first;
        final FloatHolder base = (FloatHolder) self.second;
        final float score = self.score;
        final float value = (Float) o;
        final int n = (int) (base.element + value * score);
        listener.onProgress(n);
        return Unit.INSTANCE;
    }
}
