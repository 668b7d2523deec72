/*
 * Holds an open SeekableStream and its optional size. release closes the stream if one is set and
 * swallows any failure from close by wrapping it in a discarded result. It then clears the
 * reference in every case.
 */
package app.ui;

import kotlin.Result;
import kotlin.Unit;

public final class SeekableStreamHolder {
    public SeekableStream stream;
    public Integer size;

    public final void release() {
        try {
            SeekableStream currentStream = stream;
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
