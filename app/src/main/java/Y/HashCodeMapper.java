/*
 * Returns the input's hashCode boxed as an Integer for kinds 0 and 1, and null for any other kind.
 * A null input throws NullPointerException.
 */
package Y;

import app.ui.Mapper;


public class HashCodeMapper implements Mapper {
    public final int kind;

    public HashCodeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return obj.hashCode();
            case 1:
                return obj.hashCode();
        }
        return null;
    }
}
