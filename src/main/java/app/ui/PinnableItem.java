/*
 * Reference-counted pin. pin increments refCount and release decrements it. Only the move from 0
 * to 1 and back to 0 adds or removes this item in the owner's pinnables and pins or releases the
 * parent read from parentState. Calls must be balanced: after disposal, release does nothing and
 * pin reports an illegal state.
 */
package app.ui;

public final class PinnableItem
    implements Pinnable, Releasable6, IndexAware
{
    public final Object key;
    public final PinnableOwner owner;
    /**
     * The number of pin calls not yet matched by a release.
     */
    public int refCount;
    public int index = -1;

    /**
     * The parent's pin, held while refCount is above zero and released together with the last
     * release.
     */
    public Releasable6 pinnedParent;

    public final MutableValueHolder parentState = StateFactory9.createState(null);
    public boolean isDisposed;

    public PinnableItem(Object key, PinnableOwner owner) {
        this.key = key;
        this.owner = owner;
    }

    @Override
    public Object getKey()
    {
        return this.key;
    }

    @Override
    public int getIndex()
    {
        return this.index;
    }

    @Override
    public void release()
    {
        if (this.isDisposed)
            return;
        // A release with no outstanding pin, such as a second release after a single pin, is
        // reported through Preconditions3.
        if (this.refCount <= 0) {
            Preconditions3.throwIllegalState("Release should only be called once");
        }
        this.refCount = this.refCount - 1;
        if (this.refCount == 0) {
            this.owner.pinnables.remove(this);

            Releasable6 localReleasable = this.pinnedParent;
            if (localReleasable != null) {
                localReleasable.release();
            }
            this.pinnedParent = null;
        }
    }

    @Override
    public PinnableItem pin()
    {
        if (this.isDisposed) {
            Preconditions3.throwIllegalState("Pin should not be called on an already disposed item ");
        }
        if (this.refCount == 0) {
            this.owner.pinnables.add(this);

            // The parent is read only when the first pin is taken, so a later change to
            // parentState takes effect only after the count returns to zero and a new first pin
            // follows.
            Pinnable localPinnable = (Pinnable)((StateValueHolder)parentState).getValue();
            this.pinnedParent = (localPinnable != null ? localPinnable.pin() : null);
        }

        this.refCount += 1;
        return this;
    }
}
