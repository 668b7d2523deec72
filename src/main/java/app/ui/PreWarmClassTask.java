/*
 * One-shot pre-warm task that starts class preloading in a coroutine on the IO dispatcher the
 * first time prepare runs. The hasPreload field turns true on that first call. It then controls
 * both what getState reports and what later prepare calls do.
 */
package app.ui;

public final class PreWarmClassTask implements PreWarmTask {
    public boolean hasPreload;

    @Override
    public final String prepare(PreWarmContext context) {
        // Repeat calls launch nothing: the first call returns IABPreWarm_PreloadClass, and the
        // second returns an empty string.
        if (hasPreload) {
            return "";
        }
        hasPreload = true;

        // The global flag is set before the launch, so it is already true while the coroutine
        // runs.
        PreWarmFlags.hasStartPreWarm = true;
        BuildersKt3.launch$default(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null,
                new PreloadClassCoroutine(this, null), 3);
        return "IABPreWarm_PreloadClass";
    }

    @Override
    public final TaskState4 getState(PreWarmContext context) {
        // READY until prepare has run once, then DONE from then on.
        return hasPreload ? TaskState4.DONE : TaskState4.READY;
    }

    @Override
    public final String getTag() {
        return "IABPreWarm_PreloadClass";
    }

    @Override
    public final PreWarmType getType() {
        return PreWarmType.COMMON;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("IABPreWarmClassTask(hasPreload=");
        builder.append(hasPreload);
        builder.append(')');
        return StringBuilderUtils.finish(builder);
    }
}
