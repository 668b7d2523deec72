/*
 * Contract for an enter-room callback that holds a value and a timestamp, reads typed values by
 * string key, removes keys, reports whether it is valid and converts itself to a Parcelable.
 */
package app.ui;

import android.os.Parcelable;

public interface EnterRoomCallback<T> {
    Parcelable toParcelable();

    void setValue(T value);

    void setTimestamp(long timestamp);

    long getLongValue(String s);

    boolean getBooleanValue(String s);

    String getStringValue(String s);

    void remove(String key);

    boolean isValid();

    int getIntValue(String s);
}
