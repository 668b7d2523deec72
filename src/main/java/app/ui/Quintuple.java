/*
 * Generic holder for five values in public final fields. withFourth builds a RecordQuintuple from
 * an existing record with its fourth value replaced. toString formats the results of the five
 * getters as "(a, b, c, d, e)".
 */
package app.ui;

public class Quintuple<A, B, C, D, E> {
    public final A first;
    public final B second;
    public final C third;
    public final D fourth;
    public final E fifth;

    public Quintuple(A a, B b2, C c, D d, E e) {
        this.first = a;
        this.second = b2;
        this.third = c;
        this.fourth = d;
        this.fifth = e;
    }

    /**
     * Copies the first, second, third and fifth values from the record and places the entry in the
     * fourth slot.
     */
    public static Quintuple withFourth(RecordQuintuple record, ValueEntry entry) {
        return RecordQuintuple.create(record.firstValue, record.secondValue, record.thirdValue, entry, record.fifthValue);
    }

    public E getFifth() {
        throw null;
    }

    public D getFourth() {
        throw null;
    }

    public B getSecond() {
        throw null;
    }

    public C getThird() {
        throw null;
    }

    public A getFirst() {
        throw null;
    }

    @Override
    public final String toString() {
        return StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append('(').append(getFirst()).append(", ").append(getSecond()).append(", ")
                .append(getThird()).append(", ").append(getFourth()).append(", ").append(getFifth()).append(')'));
    }
}
