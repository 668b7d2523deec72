/*
 * A consumer whose accept ignores its input and only opens and closes a named trace section; it is
 * shared through the INSTANCE singleton.
 */
package app.ui;

import X._0FfG;

public final class RecoInfoUpdateFirstConsumer<T> implements _0FfG {
    public static final RecoInfoUpdateFirstConsumer INSTANCE = new RecoInfoUpdateFirstConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceSection.begin("LiveRecoInfoManager@8a3b.updateRecoInfo$2");
        TraceSection.end("LiveRecoInfoManager@8a3b.updateRecoInfo$2");
    }
}
