/*
 * Adjusts the owner's shared reference count: start adds one and release subtracts one, so calls
 * must be paired to restore the count.
 */
package app.ui;

public final class RefCountController implements CounterControl {
    public final RefCountOwner owner;

    public RefCountController(RefCountOwner refCountOwner) {
        this.owner = refCountOwner;
    }

    @Override
    public void release() {
        this.owner.refCount--;
    }

    @Override
    public void start() {
        this.owner.refCount++;
    }
}
