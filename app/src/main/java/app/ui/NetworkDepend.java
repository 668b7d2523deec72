/*
 * Callback contract the host supplies for remote signing, certificate download URL, timestamp
 * host, network requests, JSON sending, monitor logs and enabling debug.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public interface NetworkDepend {

    NetworkResult onRemoteSign(byte[] bytes);

    String getRemoteCertDownloadURL();

    void enableDebug();

    void monitorLogSend(String type, String json);

    String getTimeStampRequestHost();

    Context getContext();

    NetworkResult requestNetwork(String url, Map params);

    void sendJson(JSONObject json);

    void getCertFailRetryIntervalSeconds();

    void getIoExecutor();
}
