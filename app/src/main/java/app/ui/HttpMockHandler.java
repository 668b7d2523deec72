/*
 * Mock contract: a per-URL check, a JSON reply builder, and a header receiver.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public interface HttpMockHandler {
	boolean shouldMock(String url);
	JSONObject mockResponse(String url, String method, byte[] body);
	void setHeaders(Map headers);
}
