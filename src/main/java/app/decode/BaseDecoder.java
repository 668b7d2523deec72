/*
 * Keeps a decode status int that callers set and read, and returns null from cloneOrNull unless a
 * subclass overrides it.
 */
package app.decode;

import app.ui.Decodable;

public abstract class BaseDecoder implements Decodable {

    public int mDecodeStatus;

    @Override
    public int getDecodeStatus() {
        return mDecodeStatus;
    }

    public void setDecodeStatus(int status) {
        mDecodeStatus = status;
    }

    @Override
    public Decodable cloneOrNull() {
        return null;
    }
}
