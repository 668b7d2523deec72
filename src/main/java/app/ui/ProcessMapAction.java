/*
 * One-argument action that, whatever it is passed, hands the stored map to the CrossLinkerImpl's
 * linker via processMap and returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessMapAction extends LambdaBase implements Function1 {
    public final CrossLinkerImpl crossLinker;
    public final Map<String, ProcessMapValue> map;

    @Override
    public final Object invoke(Object input) {
        this.crossLinker.linker.processMap(this.map);
        return Unit.INSTANCE;
    }

    public ProcessMapAction(CrossLinkerImpl crossLinker, Map<String, ProcessMapValue> map) {
        // The 1 matches the single argument taken by Function1.invoke.
        super(1);
        this.crossLinker = crossLinker;
        this.map = map;
    }
}
