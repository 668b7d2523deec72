/*
 * Narrows the Android Cursor to the reads, moves and close that CursorWrapper4 forwards to it;
 * each method restates an inherited Cursor signature and adds no behavior of its own.
 */
package app.ui;

import android.database.Cursor;

public interface ManagedCursor extends Cursor {
    @Override
    void close();

    @Override
    int getColumnIndexOrThrow(String columnName);

    @Override
    int getColumnIndex(String columnName);

    @Override
    long getLong(int columnIndex);

    @Override
    int getInt(int columnIndex);

    @Override
    String getString(int columnIndex);

    @Override
    int getType(int columnIndex);

    @Override
    byte[] getBlob(int columnIndex);

    @Override
    int getCount();

    @Override
    boolean moveToNext();

    @Override
    boolean moveToFirst();
}
