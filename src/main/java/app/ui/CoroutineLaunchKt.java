/*
 * Hands a Runnable to CoroutineBuilders.launch, wrapped in a CommentCallInBackgroundCoroutine, on
 * a scope created for Dispatchers2.BACKGROUND.
 */
package app.ui;

public final class CoroutineLaunchKt {
    public static final int LAUNCH_MODE = 0;

    public static void launch(Runnable runnable) {
        CoroutineBuilders.launch(CoroutineScopeFactory.create(Dispatchers2.BACKGROUND), null, null, new CommentCallInBackgroundCoroutine(runnable, null, null), 3);
    }
}
