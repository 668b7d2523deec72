package app.ui;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs a config block on the given SpanData, creating an empty one when none is passed, and returns it.
 */
public final class ConfigBlockFunction extends LambdaBase implements Function1 {
    public final Function1<SpanData, Unit> block;

    public ConfigBlockFunction(Function1<? super SpanData, Unit> block) {
        super(1);
        this.block = (Function1<SpanData, Unit>) block;
    }

    /**
     * A null argument is replaced by a new SpanData over an empty LinkedHashMap, so the block
     * never receives null.
     */
    @Override
    public Object invoke(Object obj) {
        if (obj == null) {
            obj = new SpanData(new LinkedHashMap());
        }
        ((Function1) this.block).invoke(obj);
        // Returns the instance the block ran on, including the one created here.
        return obj;
    }
}
