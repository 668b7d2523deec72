/*
 * Flow wrapper bound to one key that collects from an upstream event subject. Each item is passed
 * through a KeyedPairFilter built from the downstream collector and that key.
 */
package app.ui;

import X._02e8;
import X._03KS;
import X._07td;

import com.google.gson.n;

import kotlin.Pair;
import kotlin.Unit;

public final class FilteredResultFlow implements FlowSource3<Pair<? extends String, ? extends Result2<? extends n>>> {
    public final FlowSource3 upstream;
    public final String key;

    public FilteredResultFlow(String str, EventSubject eventSubject) {
        this.upstream = eventSubject;
        this.key = str;
    }

    @Override
    public final Object collect(_02e8 flowCollector, _03KS continuation) {
        Object collect = this.upstream.collect(new KeyedPairFilter(flowCollector, this.key), continuation);
        // If the upstream collect returns the same object as _07td.LJFF(), that object is handed
        // back unchanged; any other result becomes Unit.
        return collect == _07td.LJFF() ? collect : Unit.INSTANCE;
    }
}
