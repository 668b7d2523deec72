/*
 * Mirrors ProtobufRequestAdapter for ProtobufRequestSourceAlt. isRegistered checks
 * PbMessageRegistry.handlers, request forwards to send with null third argument, and added headers
 * ask for protobuf.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

/**
 * Adapter that implements ProtobufRequestSourceAlt using PbMessageRegistry.
 */
public final class ProtobufRequestHelper implements ProtobufRequestSourceAlt {

    @Override
    public final boolean isRegistered(String target) {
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
