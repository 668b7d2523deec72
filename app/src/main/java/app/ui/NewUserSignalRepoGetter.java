/*
 * Zero-argument lambda whose invoke calls Keva.getRepo for the name NewUserSignalService anew each
 * time and returns that repo.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class NewUserSignalRepoGetter extends Lambda implements Function0 {
    public NewUserSignalRepoGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Keva.getRepo("NewUserSignalService");
    }
}
