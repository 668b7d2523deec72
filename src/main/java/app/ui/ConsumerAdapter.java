/*
 * Implements ResponseCallback4 as one class whose accept call is routed by an integer kind to one
 * of thirteen static handlers, consume0 through consume12. Every handler body is empty, so
 * accepting any object, for any kind, has no effect and leaves the object untouched.
 */
package app.ui;

public class ConsumerAdapter implements ResponseCallback4 {
    /**
     * Set once in the constructor and never changed; accept reads it on each call to pick the
     * handler.
     */
    public final int kind;

    public ConsumerAdapter(int i) {
        this.kind = i;
    }

    /**
     * Each consumeN takes the adapter and the accepted object explicitly, mirroring accept's
     * arguments; this body, like those of the other twelve, is empty.
     */
    public static final void consume0(ConsumerAdapter this$0, Object obj) {
    }

    public static final void consume1(ConsumerAdapter this$0, Object obj) {
    }

    public static final void consume2(ConsumerAdapter this$0, Object obj) {
    }

    public static final void consume3(ConsumerAdapter this$0, Object obj) {
    }

    public static final void consume4(ConsumerAdapter this$0, Object obj) {
    }

    public static final void consume5(ConsumerAdapter this$0, Object obj) {
    }

    public static final void consume6(ConsumerAdapter this$0, Object obj) {
    }

    public static final void consume7(ConsumerAdapter this$0, Object obj) {
    }

    public static final void consume8(ConsumerAdapter this$0, Object obj) {
    }

    public static final void consume9(ConsumerAdapter this$0, Object obj) {
    }

    public static final void consume10(ConsumerAdapter this$0, Object obj) {
    }

    public static final void consume11(ConsumerAdapter this$0, Object obj) {
    }

    public static final void consume12(ConsumerAdapter this$0, Object obj) {
    }

    @Override
    public final void accept(Object obj) {
        // A kind below 0 or above 12 matches no case, so accept then returns without calling any
        // handler.
        switch (this.kind) {
            case 0:
                consume0(this, obj);
                break;
            case 1:
                consume1(this, obj);
                break;
            case 2:
                consume2(this, obj);
                break;
            case 3:
                consume3(this, obj);
                break;
            case 4:
                consume4(this, obj);
                break;
            case 5:
                consume5(this, obj);
                break;
            case 6:
                consume6(this, obj);
                break;
            case 7:
                consume7(this, obj);
                break;
            case 8:
                consume8(this, obj);
                break;
            case 9:
                consume9(this, obj);
                break;
            case 10:
                consume10(this, obj);
                break;
            case 11:
                consume11(this, obj);
                break;
            case 12:
                consume12(this, obj);
                break;
        }
    }
}
