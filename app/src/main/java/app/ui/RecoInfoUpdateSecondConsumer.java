/*
 * A consumer shared through INSTANCE whose accept discards its argument and only opens and then
 * closes one named trace section.
 */
package app.ui;

import X._0FfG;

public final class RecoInfoUpdateSecondConsumer<T> implements _0FfG {
    public static final RecoInfoUpdateSecondConsumer INSTANCE = new RecoInfoUpdateSecondConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceSection.begin("LiveRecoInfoManager@8a3b.updateRecoInfo$3");
        TraceSection.end("LiveRecoInfoManager@8a3b.updateRecoInfo$3");
    }
}
