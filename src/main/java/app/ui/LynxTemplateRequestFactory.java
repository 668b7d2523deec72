/*
 * Static factory that forwards its nine arguments unchanged, in the same order, to the
 * LynxTemplateRequest constructor; create does not read DEFAULT_FLAGS.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LynxTemplateRequestFactory {
    public static final int DEFAULT_FLAGS = 0;

    public static LynxTemplateRequest create(
            TemplateData data,
            Integer width,
            Integer height,
            String key,
            Map bindings,
            Function1 pageStart,
            Function2 error,
            ThreeArgCallback loadSuccess,
            Deferred deferred) {
        // No checks are made: null arguments pass straight through.
        return new LynxTemplateRequest(data, width, height, key, bindings, pageStart, error, loadSuccess, deferred);
    }
}
