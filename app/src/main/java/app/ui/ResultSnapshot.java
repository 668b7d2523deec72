/*
 * Request result whose getters read the current contents of the boxes passed in. Ref.ObjectRef
 * holds a mutable element, so writes made to the boxes after construction show through the
 * getters. The params map is kept by reference too.
 */
package app.ui;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Ref;

public final class ResultSnapshot extends RequestResultBase {
    public final Ref.ObjectRef<Throwable> throwable;
    public final Ref.ObjectRef<String> message;
    public final IntHolder code;
    public final LinkedHashMap<String, String> params;

    /**
     * The raw Ref types are unchecked here; a non-Throwable or non-String element would fail only
     * when a getter returns it.
     */
    public ResultSnapshot(LinkedHashMap params, IntHolder code, Ref.ObjectRef message, Ref.ObjectRef throwable) {
        this.params = params;
        this.code = code;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public final Throwable getThrowable() {
        return this.throwable.element;
    }

    @Override
    public final LinkedHashMap<String, String> getParams() {
        return this.params;
    }

    @Override
    public final String getMessage() {
        return this.message.element;
    }

    @Override
    public final Integer getCode() {
        return this.code.element;
    }
}
