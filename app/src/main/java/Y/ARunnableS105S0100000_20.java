// The merged runnable class ARunnableS105S0100000_20, written from its callers: each case id is one
// runnable over one captured object (tasks posted to handlers and executors). Only the cases whose
// bodies the build's callers show stand here (none yet: its files take it as a task type and
// value).
package Y;

public final class ARunnableS105S0100000_20 implements Runnable {
    public final Object l0;
    public final int id;

    public ARunnableS105S0100000_20(Object l0, int id) {
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("ARunnableS105S0100000_20: no case " + id);
    }
}
