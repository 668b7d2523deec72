/*
 * Zero-argument Kotlin function object whose invoke opens the Keva repository named
 * repo_frequency_fyp and returns it as a plain Object.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FrequencyRepoProvider extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return Keva.getRepo("repo_frequency_fyp");
    }

    public FrequencyRepoProvider() {
        super(0);
    }
}
