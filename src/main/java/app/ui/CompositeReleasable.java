/*
 * Releases every Releasable5 found among its SlotHashSet key slots and removes each one from the
 * set; the instanceof check skips any other slot, null included.
 */
package app.ui;

public final class CompositeReleasable implements Releasable5 {
    public final SlotHashSet<Releasable5> releasables = new SlotHashSet<>(32);

    @Override
    public final void release() {
        for (Object obj : this.releasables.keys) {
            if (obj instanceof Releasable5) {
                ((Releasable5) obj).release();
                ((SlotHashSet) this.releasables).remove(obj);
            }
        }
    }
}
