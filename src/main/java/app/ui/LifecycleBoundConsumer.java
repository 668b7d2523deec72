/*
 * Wraps a downstream consumer for SinglePageMonitorObserver and traces each accept as one section.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.ecommerce.lynx.spark.SinglePageMonitorObserver;

/**
 * 把值转发给下游后，移除生命周期观察者并释放其订阅。
 */
public final class LifecycleBoundConsumer<T> implements ValueConsumer {

    public final ValueConsumer<? super ActivityHolder> downstream;
    public final Lifecycle lifecycle;
    public final SinglePageMonitorObserver observer;

    public LifecycleBoundConsumer(
            ValueConsumer<? super ActivityHolder> downstream,
            Lifecycle lifecycle,
            SinglePageMonitorObserver observer) {
        this.downstream = downstream;
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public void accept(Object value) {
        TraceSection.begin("SinglePageMonitorObserver@b322.disposable$1");
        ((ValueConsumer) downstream).accept(value);
        // Teardown runs only after downstream has received the value. The value is therefore still
        // delivered, even though the observer and its subscription are released right after.
        lifecycle.removeObserver(observer);
        observer.disposable.dispose();
        TraceSection.end("SinglePageMonitorObserver@b322.disposable$1");
    }
}
