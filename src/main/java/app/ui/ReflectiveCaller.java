package app.ui;

import java.util.List;

/**
 * A callable reflective object.
 */
public interface ReflectiveCaller<T> {

    /**
     * Called with a target type and its type arguments; T does not appear in the signature.
     */
    public Object call(AssemType<Object> type, List<? extends KTypeArgument> args);
}
