/*
 * Declares "AppAccessSignal" as its only signal key and answers every bundle with a new
 * AppAccessGatekeeperTask under the fixed key "AppAccessGatekeeperTask"; the bundle contents are
 * never read.
 */
package app.ui;

import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

public final class AppAccessGatekeeperTaskProvider implements GatekeeperTaskProvider {
    public final Set<String> signalKeys = Collections.singleton("AppAccessSignal");

    @Override
    public final Set<String> getSignalKeys() {
        return this.signalKeys;
    }

    @Override
    public final GatekeeperTask createTask(Bundle bundle) {
        return new AppAccessGatekeeperTask();
    }

    @Override
    public final String resolveKey(Bundle bundle) {
        return "AppAccessGatekeeperTask";
    }
}
