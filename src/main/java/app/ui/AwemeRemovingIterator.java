/*
 * Iterator over Aweme items that records the last item returned, so that remove hands that item to
 * an AwemeCollector instead of to the base iterator.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Iterator;

public final class AwemeRemovingIterator implements Iterator, ChildIterable {

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        Aweme item = this.iterator.next();
        this.current = item;
        return item;
    }

    @Override
    public void remove() {
        // When an item is recorded, removal goes through collector.removeAweme and the record is
        // cleared. When none is recorded, for example before any next call, the base iterator's
        // own remove decides the outcome.
        Aweme cur = this.current;
        if (cur != null) {
            this.collector.removeAweme(cur);
            this.current = null;
        } else {
            this.iterator.remove();
        }
    }

    public AwemeRemovingIterator(Iterator<? extends Aweme> iterator, AwemeCollector collector) {
        this.iterator = (Iterator<Aweme>) iterator;
        this.collector = collector;
    }

    public final Iterator<Aweme> iterator;

    public final AwemeCollector collector;
    public Aweme current;
}
