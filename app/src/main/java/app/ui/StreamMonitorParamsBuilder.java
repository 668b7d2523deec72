/*
 * Writes the path, url and business scene of a lost stream monitor event into an
 * EventParamsBuilder when invoked as a one-argument function; StreamMonitorLoseEventJob creates
 * one per event.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StreamMonitorParamsBuilder extends Lambda implements Function1 {
    public final String path;
    public final String url;
    public final String bizScene;

    @Override
    public final Object invoke(Object obj) {
        EventParamsBuilder param = (EventParamsBuilder) obj;
        String str = path;
        // A null path or scene leaves its key out entirely, whereas url is passed to put without a
        // null check.
        if (str != null) {
            param.put("path", str);
        }

        param.put("url", url);
        String str2 = bizScene;
        if (str2 != null) {
            param.put("ec_biz_scene", str2);
        }
        return Unit.INSTANCE;
    }

    public StreamMonitorParamsBuilder(String path, String url, String bizScene) {
        super(1);
        this.path = path;
        this.url = url;
        this.bizScene = bizScene;
    }
}
