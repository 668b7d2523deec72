package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * @param <T> the type of data payload exposed
 */
public interface Loadable<T> {

    ContainerController getStatus();

    /**
     * load takes a callback that receives an Integer for adjusting scroll offsets.
     */
    boolean load(Function1<? super Integer, Unit> adjustScrollOffsets);

    T getData();
}
