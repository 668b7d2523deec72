/*
 * Routes mock HTTP calls to PbMessageRegistry. A target is handled when the registry has a handler
 * for it, requests go to send with null as its third argument, and headers ask for protobuf.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

/**
 * Adapter that implements HttpMockHandler using PbMessageRegistry.
 */
public final class ProtobufRequestAdapter implements HttpMockHandler {

    @Override
    public final boolean shouldMock(String target) {
        return PbMessageRegistry.handlers.containsKey(target);
    }

    @Override
    public final JSONObject request(String target, String method, byte[] body) {
        return PbMessageRegistry.send(target, method, null, body);
    }

    @Override
    public final void addRequestHeaders(Map target) {
        target.put("response-format", "protobuf");
    }

}
