/*
 * String map holding the response URL and the status from error.rawResponse, converted to text.
 */
package app.ui;

import com.zenlafen.jsbridge.network.HttpResponse;

import java.util.HashMap;

public final class HttpErrorParams extends HashMap<String, String> {
	public HttpErrorParams(HttpResponse response, ApiResult error) {
		this.put("url", response.getUrl());
		this.put("httpCode", String.valueOf(error.rawResponse.status));
	}
}
