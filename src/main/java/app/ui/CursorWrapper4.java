/*
 * Adapts a DatabaseCursor to the Cursor4 interface by forwarding each call unchanged to the stored
 * delegate, which is typed as ManagedCursor. The wrapper keeps no state of its own: row position,
 * column lookups and closing all happen in the delegate, so closing the wrapper closes the
 * underlying cursor and moves on the wrapper move the shared position.
 */
package app.ui;

public final class CursorWrapper4 implements Cursor4 {
    public final ManagedCursor delegate;

    /**
     * The delegate is stored as given; a null one fails with a NullPointerException on the first
     * forwarded call, not here.
     */
    public CursorWrapper4(DatabaseCursor delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        return this.delegate.getCount();
    }

    @Override
    public byte[] getBlob(int columnIndex) {
        return this.delegate.getBlob(columnIndex);
    }

    @Override
    public int getColumnIndex(String columnName) {
        return this.delegate.getColumnIndex(columnName);
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) {
        return this.delegate.getColumnIndexOrThrow(columnName);
    }

    @Override
    public long getLong(int columnIndex) {
        return this.delegate.getLong(columnIndex);
    }

    @Override
    public String getString(int columnIndex) {
        return this.delegate.getString(columnIndex);
    }

    @Override
    public int getInt(int columnIndex) {
        return this.delegate.getInt(columnIndex);
    }

    @Override
    public int getType(int columnIndex) {
        return this.delegate.getType(columnIndex);
    }

    @Override
    public boolean moveToFirst() {
        return this.delegate.moveToFirst();
    }

    @Override
    public boolean moveToNext() {
        return this.delegate.moveToNext();
    }

    @Override
    public void close() {
        this.delegate.close();
    }
}
