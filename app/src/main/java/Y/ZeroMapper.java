/*
 * Ignores its input and returns Integer zero for kinds 0 and 1, and null for any other kind, so it
 * works as a constant mapping step.
 */
package Y;

import app.ui.Mapper;


public class ZeroMapper implements Mapper {
    public final int kind;

    public ZeroMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(0);
            case 1:
                return Integer.valueOf(0);
        }
        return null;
    }
}
