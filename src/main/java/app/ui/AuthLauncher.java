/*
 * Ties an activity to app id, version and source strings and registers a result launcher that
 * hands results to AuthResultCallback. That callback reads resultListener and redirected from this
 * object, so set the listener before a launched result returns, or the result is dropped.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthLauncher {
    public static final int DEFAULT_MODE = 0;
    public final ComponentActivity activity;
    public final String appId;
    public final String appVersion;
    public final ActivityLauncher<Intent> launcher;
    public boolean redirected;
    public Function1<? super TokenResult, Unit> resultListener;
    public final String source;

    static {
        new OneTapLoginTokenUtils();
    }

    public AuthLauncher(ComponentActivity componentActivity, String str, String str2, String str3) {
        this.activity = componentActivity;
        this.appId = str;
        this.appVersion = str2;
        this.source = str3;
        // AndroidX requires this registration before the activity reaches STARTED, so build the
        // launcher while the activity is being created.
        this.launcher = componentActivity.registerForActivityResult(new StartActivityContract(), new AuthResultCallback(this));
    }
}
