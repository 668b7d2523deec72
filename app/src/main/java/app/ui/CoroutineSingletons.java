package app.ui;

/**
 * The suspended marker, kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED, under
 * the getters that the files call. Files that hold the enum value itself import the runtime enum.
 */
public final class CoroutineSingletons {
    private CoroutineSingletons() {
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
    }

    public static Object getCoroutineSuspended() {
        return getCOROUTINE_SUSPENDED();
    }

    public static Object getSuspendedMarker() {
        return getCOROUTINE_SUSPENDED();
    }

    public static Object coroutineSuspended() {
        return getCOROUTINE_SUSPENDED();
    }
}
