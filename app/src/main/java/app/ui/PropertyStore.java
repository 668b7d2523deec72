/*
 * Keyed property store that checks for and removes keys, reads float, int, string and vector
 * values by key, and copies ByteBuffer arrays into or out of a key.
 */
package app.ui;

import java.nio.ByteBuffer;

public interface PropertyStore {
    boolean isEnabled(String key);

    void removeKey(String key);

    boolean contains(String key);

    float getFloatParam(String key);

    float[] getFloatArray(String key);

    float getFloatValue(String key);

    int getIntValue(String key);

    String getStringValue(String key);

    float[] getVectorValue(String key);

    void writeFrom(String key, ByteBuffer[] value);

    void readInto(String key, ByteBuffer[] value);
}
