/*
 * Creates the raw async-callback setting lazy and two lazies that test its bit 1 and bit 2
 * separately, so a value of 3 sets both.
 */
package app.ui;

public final class FeedVideoCallbackFlags {
    public static final LazyValue value;
    public static final LazyValue bit1Set;
    public static final LazyValue bit2Set;

    static {
        value = LazyFactory.create(new FeedVideoCallbackAsyncFlag());
        bit1Set = LazyFactory.create(new FeedVideoCallbackBit1Check());
        bit2Set = LazyFactory.create(new FeedVideoCallbackBit2Check());
    }
}
