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

typealias ValueRef<T> = kotlin.jvm.internal.Ref.ObjectRef<T>

typealias ResumeCallback<T> = kotlin.coroutines.Continuation<T>

typealias ConsumeOnce<T> = OneShot<T>

typealias PropertyRef<S, A> = kotlin.reflect.KProperty1<S, A>

typealias ApiComponent = ComponentMarker

typealias ValueTriple<A, B, C> = Triple<A, B, C>

typealias CoroutineScope2 = kotlinx.coroutines.CoroutineScope

typealias MethodTrace = TraceLogger

typealias CoroutineLauncher4 = CoroutineLauncher6

typealias AppDispatchers = CoroutineDispatchers

typealias ConstraintLayoutParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

typealias RoomSetting = com.bytedance.android.livesdk.dataChannel.RoomChannel
typealias TriFunction<P1, P2, P3, R> = Function3<P1, P2, P3, R>

typealias BooleanRef = kotlin.jvm.internal.Ref.BooleanRef

typealias ApiError = ApiError2
typealias EventFlow2 = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
typealias ActivityHost2 = androidx.fragment.app.FragmentActivity
typealias TaskScope = kotlinx.coroutines.CoroutineScope
