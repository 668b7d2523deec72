/*
 * Wraps one object and a tag so a single class can act as both Sequence and Iterable for many
 * traversals. Each call to iterator() reads the tag and builds a new iterator over the stored
 * object. Most tags cast $view to ViewGroup and pass a tag-specific second argument to
 * ChildViewIterator. Tag 26 casts it to float[] instead, and tags outside 0 to 43 yield null.
 * $view must hold the type its tag expects, or the cast in iterator() throws ClassCastException.
 */
package app.ui;

import android.view.ViewGroup;

import java.util.Iterator;

/**
 * The same instance can be iterated more than once, because iterator() builds a fresh iterator on
 * each call instead of keeping one.
 */
public class ChildViewIterable implements Sequence, Iterable {
    /**
     * Fixed at construction, so an instance always uses the same branch of iterator().
     */
    public final int $tag;
    /**
     * Public and not final, so each later iterator() call uses whatever object this holds at that
     * moment.
     */
    public Object $view;

    /**
     * Nothing is checked here; a view whose type does not fit the tag only fails once iterator()
     * runs its cast.
     */
    public ChildViewIterable(Object view, int tag) {
        this.$tag = tag;
        this.$view = view;
    }

    // Each tag picks the traversal mode passed to ChildViewIterator; tag 26 iterates a float array instead.
    @Override
    public final Iterator iterator() {
        // The tag is not passed through unchanged: tag 0 gives 0, but tag 3 gives 6 and tag 25
        // gives 37, and several values in between are skipped.
        switch (this.$tag) {
            case 0:
                return new ChildViewIterator((ViewGroup) this.$view, 0);
            case 1:
                return new ChildViewIterator((ViewGroup) this.$view, 2);
            case 2:
                return new ChildViewIterator((ViewGroup) this.$view, 3);
            case 3:
                return new ChildViewIterator((ViewGroup) this.$view, 6);
            case 4:
                return new ChildViewIterator((ViewGroup) this.$view, 11);
            case 5:
                return new ChildViewIterator((ViewGroup) this.$view, 12);
            case 6:
                return new ChildViewIterator((ViewGroup) this.$view, 13);
            case 7:
                return new ChildViewIterator((ViewGroup) this.$view, 15);
            case 8:
                return new ChildViewIterator((ViewGroup) this.$view, 17);
            case 9:
                return new ChildViewIterator((ViewGroup) this.$view, 18);
            case 10:
                return new ChildViewIterator((ViewGroup) this.$view, 19);
            case 11:
                return new ChildViewIterator((ViewGroup) this.$view, 20);
            case 12:
                return new ChildViewIterator((ViewGroup) this.$view, 21);
            case 13:
                return new ChildViewIterator((ViewGroup) this.$view, 22);
            case 14:
                return new ChildViewIterator((ViewGroup) this.$view, 23);
            case 15:
                return new ChildViewIterator((ViewGroup) this.$view, 24);
            case 16:
                return new ChildViewIterator((ViewGroup) this.$view, 25);
            case 17:
                return new ChildViewIterator((ViewGroup) this.$view, 26);
            case 18:
                return new ChildViewIterator((ViewGroup) this.$view, 27);
            case 19:
                return new ChildViewIterator((ViewGroup) this.$view, 28);
            case 20:
                return new ChildViewIterator((ViewGroup) this.$view, 29);
            case 21:
                return new ChildViewIterator((ViewGroup) this.$view, 30);
            case 22:
                return new ChildViewIterator((ViewGroup) this.$view, 31);
            case 23:
                return new ChildViewIterator((ViewGroup) this.$view, 32);
            case 24:
                return new ChildViewIterator((ViewGroup) this.$view, 34);
            case 25:
                return new ChildViewIterator((ViewGroup) this.$view, 37);
            case 26: {
                // Only this branch expects a float array; if a ViewGroup was stored under tag 26,
                // the cast throws ClassCastException.
                float[] array = (float[]) this.$view;
                return new FloatArrayIterator(array);
            }
            case 27:
                // After the float-array tag, the ViewGroup mapping resumes at 38, right after tag
                // 25's 37.
                return new ChildViewIterator((ViewGroup) this.$view, 38);
            case 28:
                return new ChildViewIterator((ViewGroup) this.$view, 39);
            case 29:
                return new ChildViewIterator((ViewGroup) this.$view, 40);
            case 30:
                return new ChildViewIterator((ViewGroup) this.$view, 41);
            case 31:
                return new ChildViewIterator((ViewGroup) this.$view, 45);
            case 32:
                return new ChildViewIterator((ViewGroup) this.$view, 46);
            case 33:
                return new ChildViewIterator((ViewGroup) this.$view, 47);
            case 34:
                return new ChildViewIterator((ViewGroup) this.$view, 48);
            case 35:
                return new ChildViewIterator((ViewGroup) this.$view, 49);
            case 36:
                return new ChildViewIterator((ViewGroup) this.$view, 52);
            case 37:
                return new ChildViewIterator((ViewGroup) this.$view, 53);
            case 38:
                return new ChildViewIterator((ViewGroup) this.$view, 54);
            case 39:
                return new ChildViewIterator((ViewGroup) this.$view, 55);
            case 40:
                return new ChildViewIterator((ViewGroup) this.$view, 56);
            case 41:
                return new ChildViewIterator((ViewGroup) this.$view, 57);
            case 42:
                return new ChildViewIterator((ViewGroup) this.$view, 58);
            case 43:
                return new ChildViewIterator((ViewGroup) this.$view, 59);
            // Tags outside 0 to 43 return null rather than an iterator, so callers must not
            // iterate such an instance.
            default:
                return null;
        }
    }
}
