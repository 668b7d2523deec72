/*
 * Adapts an Android Cursor to the DbCursor interface by forwarding each call unchanged to the
 * wrapped cursor. Closing the wrapper closes that cursor.
 */
package app.ui;

import android.database.Cursor;

public final class ReadableCursorWrapper implements DbCursor {

    public final Cursor cursor;

    public ReadableCursorWrapper(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public final void close() {
        // After this, further reads through the wrapper reach a closed cursor.
        cursor.close();
    }

    @Override
    public final int getCount() {
        return cursor.getCount();
    }

    @Override
    public final int getColumnIndex(String columnName) {
        // Returns -1 when the column is absent, while getColumnIndexOrThrow throws
        // IllegalArgumentException instead.
        return cursor.getColumnIndex(columnName);
    }

    @Override
    public final int getColumnIndexOrThrow(String columnName) {
        return cursor.getColumnIndexOrThrow(columnName);
    }

    @Override
    public final int getType(int i) {
        return cursor.getType(i);
    }

    @Override
    public final int getInt(int i) {
        return cursor.getInt(i);
    }

    @Override
    public final long getLong(int i) {
        return cursor.getLong(i);
    }

    @Override
    public final String getString(int i) {
        return cursor.getString(i);
    }

    @Override
    public final byte[] getBlob(int i) {
        return cursor.getBlob(i);
    }


    @Override
    public final boolean moveToFirst() {
        // Returns false for an empty result. The cursor starts before the first row, so a move is
        // needed before any value is read.
        return cursor.moveToFirst();
    }

    @Override
    public final boolean moveToNext() {
        // Returns false once the cursor moves past the last row.
        return cursor.moveToNext();
    }
}
