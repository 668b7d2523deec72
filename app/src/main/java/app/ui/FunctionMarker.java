package app.ui;

/** The Kotlin runtime's mark of a suspend function object, kotlin.coroutines.jvm.internal.SuspendFunction. */
public interface FunctionMarker extends kotlin.coroutines.jvm.internal.SuspendFunction {
}
