/*
 * Continuation run after a task whose result is a Boolean. When the task succeeded with true and
 * the response is a CreateAwemeResponse, it hands that response's aweme and the local path to a
 * local video player manager. When the task failed or yielded false, it submits a separate task
 * built from the path instead. The callback runs afterwards in every branch, all inside one trace
 * span.
 */
package app.ui;

import Y.ACallableS26S1000000_15;
import Y.ARunnableS23S0400000_15;

import com.ss.android.ugc.aweme.shortvideo.CreateBaseAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse;
import com.ss.android.ugc.aweme.video.local.ILocalVideoPlayerManager;
import com.ss.android.ugc.aweme.video.local.LocalVideoPlayerManagerSpiImpl;

public final class AwemePublishCallback implements TaskContinuation {
    public final CreateBaseAwemeResponse response;
    public final String localPath;
    public final Runnable callback;

    public AwemePublishCallback(CreateBaseAwemeResponse response, String localPath, ARunnableS23S0400000_15 callback) {
        this.response = response;
        this.localPath = localPath;
        this.callback = callback;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        CreateBaseAwemeResponse response = this.response;
        String localPath = this.localPath;
        Runnable callback = this.callback;
        TraceLogger.begin("AwemePublishCallback@8484.addLocalVideoCache$2L");
        // A successful task whose response is not a CreateAwemeResponse does nothing here but
        // still reaches the callback.
        if (task.isSuccessful() && (Boolean) task.getResult()) {
            if (response instanceof CreateAwemeResponse) {
                Object service = ServiceRegistry2.getService(ILocalVideoPlayerManager.class, false);
                ILocalVideoPlayerManager manager;
                if (service != null) {
                    manager = (ILocalVideoPlayerManager) service;
                } else {
                    // When no service is registered, one shared LocalVideoPlayerManagerSpiImpl is
                    // built lazily; the null check is repeated under the class lock before
                    // creating it.
                    if (ServiceRegistry2.localVideoPlayerManagerSpiImpl == null) {
                        synchronized (ILocalVideoPlayerManager.class) {
                            if (ServiceRegistry2.localVideoPlayerManagerSpiImpl == null) {
                                ServiceRegistry2.localVideoPlayerManagerSpiImpl = new LocalVideoPlayerManagerSpiImpl();
                            }
                        }
                    }
                    manager = ServiceRegistry2.localVideoPlayerManagerSpiImpl;
                }
                if (manager != null) {
                    manager.playLocalVideo(((CreateAwemeResponse) response).aweme, localPath);
                }
            }
        } else {
            TaskExecutor9.submit(new ACallableS26S1000000_15(localPath, 3));
        }
        // Runs before the trace ends, so its time counts in the span.
        callback.run();
        TraceLogger.end("AwemePublishCallback@8484.addLocalVideoCache$2L");
        return null;
    }
}
