package app.ui

// Other names under which the Kotlin files use the app's own classes (README: names that stand
// for runtime classes). Java files name the class itself.

typealias ConsumeOnce<T> = OneShot<T>

typealias ApiComponent = ComponentMarker

typealias MethodTrace = TraceLogger

typealias CoroutineLauncher4 = CoroutineLauncher6

typealias AppDispatchers = CoroutineDispatchers

typealias ApiError = ApiError2
