/*
 * Sends a JSON POST or a plain GET through the INetworkService found by ServiceLocator26 and
 * returns the response body as a string.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.network.INetworkService;

import java.io.IOException;

public final class PlainNetworkRequester implements NetworkRequester2 {
    @Override
    public final String post(String url, byte[] bArr) throws IOException {
        HttpClientFactory.getInstance();
        byte[] body = ((HttpResponseWrapper) ServiceLocator26.getService(INetworkService.class).postData(url, null,
            "application/json; charset=utf-8", bArr)).getResponse().body;
        // The bytes are decoded with the platform default charset, not the UTF-8 named in the
        // content type.
        return new String(body);
    }

    @Override
    public final String executeGet(String url) throws IOException {
        HttpClientFactory.getInstance();
        byte[] body = ((HttpResponseWrapper) ServiceLocator26.getService(INetworkService.class).get(url, null))
            .getResponse().body;
        return new String(body);
    }
}
