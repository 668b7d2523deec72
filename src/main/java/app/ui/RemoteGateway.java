/*
 * Two calls: send takes a string and raw bytes and returns a Response, and submit takes a Request
 * and returns a RequestResult.
 */
package app.ui;

import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;

public interface RemoteGateway {
    Response send(String str, byte[] bArr);

    RequestResult submit(Request proto);
}
