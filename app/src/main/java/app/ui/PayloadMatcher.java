/*
 * Contract deciding a boolean match from a raw uuid list and a ByteString payload.
 */
package app.ui;

import java.util.List;

import okio.ByteString;

public interface PayloadMatcher {
    boolean matches(List uuids, ByteString byteString);
}
