/*
 * Kotlin two-argument function that ignores both arguments and returns a new KickOutAllResult
 * built with null on each call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutAllResult;

import kotlin.jvm.functions.Function2;

public final class KickOutAllResultFactory extends LambdaBase implements Function2 {

    public KickOutAllResultFactory() {
        super(2);
    }

    @Override
    public final KickOutAllResult invoke(Object maybeLatestCursor, Object currentRoom) {
        return new KickOutAllResult(null);
    }

}
