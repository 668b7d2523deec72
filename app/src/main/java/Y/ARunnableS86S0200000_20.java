// The merged runnable class ARunnableS86S0200000_20, written from its callers: each case id is one
// runnable over two captured objects (tasks posted to handlers and executors). Only the cases whose
// bodies the build's callers show stand here (none yet: its files take it as a task type and
// value).
package Y;

public final class ARunnableS86S0200000_20 implements Runnable {
    public final Object l0;
    public final Object l1;
    public final int id;

    public ARunnableS86S0200000_20(Object l0, Object l1, int id) {
        this.l0 = l0;
        this.l1 = l1;
        this.id = id;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("ARunnableS86S0200000_20: no case " + id);
    }
}
