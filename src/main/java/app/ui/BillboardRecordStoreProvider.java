/*
 * Holder that creates one record store in its constructor and returns that same instance as its
 * operator. release does nothing.
 */
package app.ui;

public final class BillboardRecordStoreProvider implements OperatorHolder4<Object> {
    public final BillboardRecordStore recordStore;

    @Override
    public final void release() {
    }

    @Override
    public final Operator2 getOperator() {
        return this.recordStore;
    }

    public BillboardRecordStoreProvider() {
        this.recordStore = new BillboardRecordStore();
    }
}
