/*
 * Carries out a two-step injection on an AbsPolicy. Kind 0 calls inject with value and a
 * Choreographer, and when the returned Pair's second element is true it posts a kind 1 task. That
 * task calls onInjected with the same value and the Pair's first element, and each step runs in
 * its own trace section.
 */
package Y;

import X.AbsPolicy;
import X.InjectPolicy;
import X.InjectionResult;
import X.ThreadPool;
import X.TraceLogger;
import X.ViewUtils5;

import android.util.Pair;
import android.view.Choreographer;

public class ARunnableS10S0201000_4 implements Runnable {
    // Selects which task run() performs
    public final int kind;
    public Object target;
    public int value;
    public Object payload;

    public ARunnableS10S0201000_4(AbsPolicy absPolicy, int value, Pair pair, int kind) {
        this.kind = kind;
        this.target = absPolicy;
        this.value = value;
        this.payload = pair;
    }

    /**
     * Builds a kind 0 task with value fixed at 1 and the Choreographer as payload; the other
     * constructor builds the kind 1 task.
     */
    public ARunnableS10S0201000_4(Choreographer choreographer, InjectPolicy injectPolicy, int kind) {
        this.kind = kind;
        this.target = injectPolicy;
        this.value = 1;
        this.payload = choreographer;
    }

    public final void run() {
        int type = this.kind;
        if (type == 0) {
            AbsPolicy policy = (AbsPolicy) this.target;
            int value = this.value;
            Choreographer choreographer = (Choreographer) this.payload;
            // getClass() dereferences policy, so a null target fails here before tracing begins.
            policy.getClass();
            TraceLogger.begin("AbsPolicy@1dde.doInject$1L");
            Pair result = policy.inject(value, choreographer);
            if (((Boolean) result.second).booleanValue()) {
                // The follow-up goes through ViewUtils5.postDelayed with zero delay on the
                // ThreadPool instance's executor, reusing this class with kind 1 and the whole
                // result Pair.
                ViewUtils5.postDelayed(0L, ThreadPool.getInstance().executor, new ARunnableS10S0201000_4(policy, value, result, 1));
            }
            TraceLogger.end("AbsPolicy@1dde.doInject$1L");
        } else if (type == 1) {
            AbsPolicy policy = (AbsPolicy) this.target;
            int value = this.value;
            Pair<? extends InjectionResult, ? extends Boolean> pair = (Pair) this.payload;
            policy.getClass();
            TraceLogger.begin("AbsPolicy@1dde.doInject$1L$1L");
            policy.onInjected(value, (InjectionResult) pair.first);
            TraceLogger.end("AbsPolicy@1dde.doInject$1L$1L");
        }
    }

    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
