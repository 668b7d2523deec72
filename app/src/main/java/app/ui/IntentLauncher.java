package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The step that readies an intent just before its host starts it: started from a context that is
 * no activity (application, service), the intent opens a new task, which Android requires there.
 * A fragment or activity host starts it as it is.
 */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static void prepare(Intent intent, Object host) {
        if (intent != null && host instanceof Context && !(host instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    public static void launch(Intent intent, Object host) {
        prepare(intent, host);
    }

    public static void start(Intent intent, Object host) {
        prepare(intent, host);
    }

    public static void prepareIntent(Intent intent, Object host) {
        prepare(intent, host);
    }

    public static void bindIntent(Intent intent, Object host) {
        prepare(intent, host);
    }

    public static void checkIntent(Intent intent, Object host) {
        prepare(intent, host);
    }

    public static void applyTo(Intent intent, Object host) {
        prepare(intent, host);
    }

    public static void startIntent(Intent intent, Object host) {
        prepare(intent, host);
    }

    public static void startActivity(Intent intent, Object host) {
        prepare(intent, host);
    }

    public static void onBeforeStart(Intent intent, Object host) {
        prepare(intent, host);
    }

    public static void beforeStartActivity(Intent intent, Object host) {
        prepare(intent, host);
    }

    public static void beforeStart(Intent intent, Object host) {
        prepare(intent, host);
    }
}
