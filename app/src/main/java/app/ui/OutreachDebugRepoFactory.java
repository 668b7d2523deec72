/*
 * A zero-argument Kotlin function that returns the Keva repository named outreach_debug_mock.
 * OutreachDebugHolder wraps it in a Kotlin lazy, so the repository is fetched only once.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OutreachDebugRepoFactory extends Lambda implements Function0 {
    @Override
    public Keva invoke() {
        return Keva.getRepo("outreach_debug_mock");
    }

    public OutreachDebugRepoFactory() {
        super(0);
    }
}
