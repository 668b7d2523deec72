/*
 * Holds an open SeekableByteSource with an optional size and offset. release closes the source if
 * one is set and swallows any failure from close by wrapping it in a discarded result. It then
 * clears the reference in every case.
 */
package app.ui;

import kotlin.Result;
import kotlin.Unit;

public final class ResourceStreamHolder {
    public SeekableByteSource stream;
    public Integer size;
    public Integer offset;

    public final void release() {
        try {
            SeekableByteSource currentStream = stream;
            Unit unitCurrentStreamclose = null;
            if (currentStream != null) {
                currentStream.close();
                Unit unit = Unit.INSTANCE;
                unitCurrentStreamclose = unit;
            }
            Result2.constructor_impl(unitCurrentStreamclose);
        } catch (Throwable throwable) {
            Result2.constructor_impl(new Result.Failure(throwable));
        }
        stream = null;
    }
}
