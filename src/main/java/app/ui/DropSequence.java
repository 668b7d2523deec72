/*
 * Sequence that skips the first count elements of a source sequence. take and dropTwo fold further
 * slicing into one SliceSequence or DropSequence over the original source when the combined index
 * fits in an int.
 */
package app.ui;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class DropSequence<T> implements Sequence<T>, SliceableSequence<T> {

    @Override
    public Iterator<T> iterator() {
        return new CountedIterator(this, 0);
    }

    @Override
    public Sequence<T> take(int n) {
        // The int sum wraps negative past Integer.MAX_VALUE, and in that case the result wraps
        // this sequence instead. For example, count 3 with take 4 gives SliceSequence(source, 3,
        // 7).
        long c = this.count + n;
        return c < 0L ? new TakeSequence(this, n) : new SliceSequence(this.source, this.count, (int) c);
    }

    @Override
    public Sequence dropTwo() {
        long c = this.count + 2;
        return c < 0L ? new DropSequence(this, 2) : new DropSequence(this.source, (int) c);
    }

    public DropSequence(Sequence<? extends T> sequence, int count) {
        this.source = (Sequence<T>) sequence;
        this.count = count;
        // A negative count throws IllegalArgumentException, and zero is accepted.
        if (this.count < 0) {
            StringBuilder sb = StringBuilderPool.newStringBuilder();
            sb.append("count must be non-negative, but was ").append(this.count).append('.');
            String builder = StringBuilderPool.toStringAndRecycle(sb);
            builder.toString();
            throw new IllegalArgumentException(builder);
        }
    }

    public final Sequence<T> source;
    public final int count;
}
