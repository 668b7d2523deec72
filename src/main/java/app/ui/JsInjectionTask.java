package app.ui;

import Y.ARunnableS23S1200000_20;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JsInjectionTask extends LambdaBase implements Function0 {

    public final Map<String, Object> params;
    public final ResultCallback52 callback;
    public final String tag;

    public JsInjectionTask(ResultCallback52 callback, Map map) {
        super(0);
        this.params = map;
        this.callback = callback;
        // The tag is always "js_injection", whichever callback and params are passed.
        this.tag = "js_injection";
    }

    @Override
    public final Object invoke() {
        // Passes params, callback and tag to the runner. invoke itself always returns Unit.
        JsInjectionRunner.runner.execute(new ARunnableS23S1200000_20(params, callback, tag, 17));
        return Unit.INSTANCE;
    }
}
