/*
 * Starts one request when subscribed. It builds a source from the factory and request parameter,
 * fetches on the io scheduler, and runs a listener step on the main thread for each item. It then
 * switches to the BACKGROUND scheduler, where RavenDataConsumer receives the items together with
 * the headers, result holder, tag, param holder and emitter. The value boxes are shared with the
 * code that created this subscriber, which reads what the handlers store in them.
 */
package app.ui;

import X._03aq;
import X._03sK;
import X._0sgm;

import Y.CallbackDispatcher7;
import Y.DispatchingConsumer7;

import java.util.List;
import java.util.Map;

public final class RealRequestSubscriber<T> implements _03aq {
    public final RequestListener6 listener;
    public final ValueBox<ComponentsResponse2> paramHolder;
    public final ValueBox<RavenPageData> resultHolder;
    public final RequestSourceFactory requestFactory;
    public final RavenRequestParam requestParam;
    public final String tag;
    public final ValueBox<Map<String, List<String>>> headers;

    public RealRequestSubscriber(RequestSourceFactory requestSourceFactory, RavenRequestParam ravenRequestParam, CompositeRequestListener compositeRequestListener, ValueBox<Map<String, List<String>>> valueBox, ValueBox<RavenPageData> valueBox2, String str, ValueBox<ComponentsResponse2> valueBox3) {
        this.requestFactory = requestSourceFactory;
        this.requestParam = ravenRequestParam;
        this.listener = compositeRequestListener;
        this.headers = valueBox;
        this.resultHolder = valueBox2;
        this.tag = str;
        this.paramHolder = valueBox3;
    }

    @Override
    public final void subscribe(_03sK emitter) {
        // The trace brackets only building and subscribing the chain, not the asynchronous work
        // that follows.
        TraceLogger.begin("RavenDataProcessor@25d7.realRequest$1");
        // The order matters. The listener step sees items on the main thread before they move to
        // BACKGROUND. The other two handlers also receive the param holder and the same emitter.
        this.requestFactory.create(this.requestParam).subscribeOn(IoScheduler2.io()).observeOn(MainScheduler.mainThread()).doOnNext(new DispatchingConsumer7(this.listener, 7)).observeOn(IoScheduler2.BACKGROUND).subscribe(new RavenDataConsumer(this.listener, this.headers, this.resultHolder, this.tag, this.paramHolder, (_0sgm) emitter), new CallbackDispatcher7(this.paramHolder, (_0sgm) emitter, 2), new RunnableTask3((_0sgm) emitter, this.paramHolder, 0));
        TraceLogger.end("RavenDataProcessor@25d7.realRequest$1");
    }
}
