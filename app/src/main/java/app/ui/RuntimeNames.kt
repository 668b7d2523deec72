package app.ui

// Names under which the Kotlin files use runtime classes (README: names that stand for runtime
// classes). Java files name the runtime class itself.

typealias CoroutineContinuation<T> = kotlin.coroutines.Continuation<T>

typealias DeferredValue2<T> = Lazy<T>

typealias HostActivity = androidx.fragment.app.FragmentActivity

typealias LocalFile = java.io.File

typealias ValueBox<T> = kotlin.jvm.internal.Ref.ObjectRef<T>

typealias ThreeArgCallback<P1, P2, P3, R> = Function3<P1, P2, P3, R>

typealias AssemType<T> = kotlin.reflect.KClass<T>

typealias TriFunction<P1, P2, P3, R> = Function3<P1, P2, P3, R>

typealias BooleanRef = kotlin.jvm.internal.Ref.BooleanRef
