/*
 * A zero-arity function that returns the Keva repo named by M2InstallationPollingTool.REPO_NAME
 * each time it is invoked.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class KevaRepoProvider6 extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Keva.getRepo(M2InstallationPollingTool.REPO_NAME);
    }

    public KevaRepoProvider6() {
        super(0);
    }
}
