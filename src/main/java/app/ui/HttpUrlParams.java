/*
 * String map holding only the response URL, under the key url.
 */
package app.ui;

import com.zenlafen.jsbridge.network.HttpResponse;

import java.util.HashMap;

public final class HttpUrlParams extends HashMap<String, String> {
	public HttpUrlParams(HttpResponse response) {
		this.put("url", response.getUrl());
	}
}
