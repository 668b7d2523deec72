/*
 * Bundles three callbacks for a publish operation: one for a result, one for an error with an
 * exception and an integer, and one for integer progress.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PublishResult5 {
    public final Function2<String, ResultData2, Unit> onResult;
    public final ThreeArgCallback<String, Exception, Integer, Unit> onError;
    public final Function2<String, Integer, Unit> onProgress;

    /**
     * The constructor accepts wildcard callbacks and casts them to exact types unchecked. This
     * holds because each callback only receives arguments of those types.
     */
    public PublishResult5(Function2<? super String, ? super ResultData2, Unit> function2, ThreeArgCallback<? super String, ? super Exception, ? super Integer, Unit> threeArgCallback, Function2<? super String, ? super Integer, Unit> function22) {
        this.onResult = (Function2<String, ResultData2, Unit>) function2;
        this.onError = (ThreeArgCallback<String, Exception, Integer, Unit>) threeArgCallback;
        this.onProgress = (Function2<String, Integer, Unit>) function22;
    }
}
