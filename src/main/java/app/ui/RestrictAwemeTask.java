/*
 * Wraps one restrict request for a given aweme id as a Callable, so it can run on whichever
 * executor the caller submits it to.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.model.CommonResponse;

import java.util.concurrent.Callable;

public final class RestrictAwemeTask implements Callable {
    public final String awemeId;

    public RestrictAwemeTask(String str) {
        this.awemeId = str;
    }

    @Override
    public final Object call() throws InterruptedException {
        TraceSection.begin("RestrictAwemeModel@46f1.restricAweme$1");
        CommonResponse restrictAweme = RestrictManager.restrictAweme(this.awemeId);
        TraceSection.end("RestrictAwemeModel@46f1.restricAweme$1");
        return restrictAweme;
    }
}
