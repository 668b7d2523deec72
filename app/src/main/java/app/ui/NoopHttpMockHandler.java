/*
 * Mock handler that never mocks: shouldMock always answers false, mockResponse returns an empty
 * JSONObject, and setHeaders ignores its argument.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class NoopHttpMockHandler implements HttpMockHandler {
	@Override
	public final JSONObject mockResponse(String url, String method, byte[] body) {
		return new JSONObject();
	}
	@Override
	public final boolean shouldMock(String url) {
		return false;
	}
	@Override
	public final void setHeaders(Map headers) {
	}
}
