/*
 * Wraps a ViewGroup as an Iterable over its direct children, so it can drive a for-each loop. Each
 * call to iterator() builds a fresh SwitchChildIterator over the same group and passes the kind
 * along. That way the iterator takes the matching branch, and kinds 0 to 4 all start at child
 * index zero.
 */
package app.ui;

import android.view.ViewGroup;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public class SwitchChildIterable implements KMappedMarker, Iterable {

    public Object group;
    /**
     * Selects the branch in iterator(); only the values 0 to 4 produce an iterator.
     */
    public final int kind;

    public SwitchChildIterable(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.group = viewGroup;
    }

    public static final Iterator newIterator0(SwitchChildIterable self) {
        return new SwitchChildIterator((ViewGroup) self.group, 0);
    }

    public static final Iterator newIterator1(SwitchChildIterable self) {
        return new SwitchChildIterator((ViewGroup) self.group, 1);
    }

    public static final Iterator newIterator2(SwitchChildIterable self) {
        return new SwitchChildIterator((ViewGroup) self.group, 2);
    }

    public static final Iterator newIterator3(SwitchChildIterable self) {
        return new SwitchChildIterator((ViewGroup) self.group, 3);
    }

    public static final Iterator newIterator4(SwitchChildIterable self) {
        return new SwitchChildIterator((ViewGroup) self.group, 4);
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return newIterator0(this);
            case 1:
                return newIterator1(this);
            case 2:
                return newIterator2(this);
            case 3:
                return newIterator3(this);
            case 4:
                return newIterator4(this);
            // Any kind outside 0 to 4 returns null instead of an iterator.
            default:
                return null;
        }
    }
}
