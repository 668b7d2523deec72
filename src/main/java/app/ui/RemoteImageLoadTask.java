/*
 * Task that loads a GeckoRemoteImage in a global-scope coroutine on the IO dispatcher. stop passes
 * the job to LIZ, marks the task inactive and drops the image's callback.
 */
package app.ui;

import kotlinx.coroutines.JobSupport;

public final class RemoteImageLoadTask implements ImageTask {
    public Job job;
    public final GeckoRemoteImage image;
    public boolean active = true;

    public RemoteImageLoadTask(GeckoRemoteImage image) {
        this.image = image;
    }

    @Override
    public final void start() {
        GlobalScope globalScope = GlobalScope.INSTANCE;
        DefaultIoScheduler defaultIoScheduler = CoroutineDispatchers.mainDispatcher;
        // Each start launches a new job and replaces the stored reference.
        job = CoroutineLauncher.launch(globalScope, IoDispatcher.INSTANCE, null, new GeckoRemoteImageStartCoroutine(this, image, null), 2);
    }

    @Override
    public final void stop() {
        JobSupport jobSupport = (JobSupport) job;
        if (jobSupport != null) {
            jobSupport.LIZ(null);
        }
        active = false;
        image.callback = null;
    }
}
