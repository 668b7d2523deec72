// The merged runnable class ARunnableS98S0100000_13, written from its callers: each case id is one
// runnable over one captured object. Only the cases whose bodies the build's callers show stand here.
package Y;

public final class ARunnableS98S0100000_13 implements Runnable {
    public final Object l0;
    public final int id;

    public ARunnableS98S0100000_13(Object l0, int id) {
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (id) {
            default:
                throw new IllegalStateException("ARunnableS98S0100000_13: no case " + id);
        }
    }
}
