/*
 * Flow of Booleans that collects its upstream through a FilterCollector wrapping the downstream
 * collector.
 */
package app.ui;

import kotlin.Unit;

import X._02bo;
import X._02e8;
import X._03KS;
import X._07td;
import X._0o9J;

public final class FilterFlow implements _02bo<Boolean> {
    public final _02bo upstream;

    public FilterFlow(_0o9J flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(final _02e8 collector, final _03KS continuation) {
        final Object collect = upstream.collect(new FilterCollector<>(collector), continuation);
        // If upstream returns the very object that _07td.LJFF() returns, that object is passed
        // back unchanged. Any other result becomes Unit.
        return collect == _07td.LJFF() ? collect : Unit.INSTANCE;
    }
}
