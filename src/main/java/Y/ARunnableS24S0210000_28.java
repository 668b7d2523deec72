/*
 * Applies a state update as a Runnable: run() replaces the holder's state with the reducer applied
 * to the current state, then notifies listeners with the stored flag. Types 0 and 1 do the same
 * update and differ only in the trace label; any other type does nothing.
 */
package Y;

import X.StateHolder17;
import X.TraceLogger;

import kotlin.jvm.functions.Function1;

public class ARunnableS24S0210000_28 implements Runnable {
    /**
     * Passed unchanged to notifyListeners after the state has been replaced.
     */
    public boolean notifyFlag;
    public final int type;
    public Object holder;
    public Object reducer;

    public ARunnableS24S0210000_28(StateHolder17 stateHolder, Function1 function, boolean z, int i) {
        this.type = i;
        this.holder = stateHolder;
        this.reducer = function;
        this.notifyFlag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                StateHolder17 stateHolder17 = (StateHolder17) this.holder;
                Function1 function1 = (Function1) this.reducer;
                boolean z = notifyFlag;
                TraceLogger.begin("StateContainer@6ecc.postState$1L");
                // The new state is written back before notifyListeners runs, so listeners observe
                // the reduced value.
                stateHolder17.state = function1.invoke(stateHolder17.state);
                stateHolder17.notifyListeners(z);
                TraceLogger.end("StateContainer@6ecc.postState$1L");
                return;
            case 1:
                StateHolder17 stateHolder172 = (StateHolder17) holder;
                Function1 function12 = (Function1) reducer;
                boolean z2 = notifyFlag;
                TraceLogger.begin("StateContainer@6ecc.setState$1L");
                stateHolder172.state = function12.invoke(stateHolder172.state);
                stateHolder172.notifyListeners(z2);
                TraceLogger.end("StateContainer@6ecc.setState$1L");
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public java.lang.String toString() {
        return type + "_" + super.toString();
    }
}
