// The merged runnable class ARunnableS90S0100000_5, written from its callers: each case id is one
// runnable over one captured object. Only the cases whose bodies the build's callers show stand here.
package Y;

import android.view.View;

public final class ARunnableS90S0100000_5 implements Runnable {
    public final Object l0;
    public final int id;

    public ARunnableS90S0100000_5(Object l0, int id) {
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (id) {
            // OffsetLinearLayout.setLayoutOffset: the new offset is laid out on the next frame.
            case 152:
                ((View) l0).requestLayout();
                return;
            default:
                throw new IllegalStateException("ARunnableS90S0100000_5: no case " + id);
        }
    }
}
