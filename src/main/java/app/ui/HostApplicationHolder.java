/*
 * Wraps the host application so ApplicationProvider can return it as its first choice.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.host.AwemeHostApplication;

public final class HostApplicationHolder implements ApplicationHolder2 {
    public final AwemeHostApplication application;

    public HostApplicationHolder(AwemeHostApplication app) {
        this.application = app;
    }
}
