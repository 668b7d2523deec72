/*
 * Opens MediaDrm sessions for a fixed scheme UUID, provisions the device when opening throws
 * NotProvisionedException, and fetches keys from a license server. Outcomes are int codes: 1 means
 * success, codes in the 1000s come from opening, the 1100s from provisioning and the 1200s from
 * key requests. Network calls go through TTPlayer.LJFF cast to DrmHttpRequester; its callbacks
 * fire before request returns, so the one-element arrays are read right after each call.
 * closeSession releases the MediaDrm and nulls the session's fields, so a closed session cannot be
 * passed to provideKeys.
 */
package app.ui;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.util.Base64;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.ttm.player.TTPlayer;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

public final class DrmSessionManager {

    public static final DrmSessionManager INSTANCE = new DrmSessionManager();

    /**
     * Scheme UUID passed to every MediaDrm constructed in this class.
     */
    public static final UUID widevineUuid = new UUID(-1301668207276963122L, -6645017420763422227L);

    public DrmSession session;

    /**
     * Returns the session or null; result holds the open outcome, provisionResult the provisioning
     * outcome (0 if never tried, 1 on success) and provisionDuration the milliseconds spent, all
     * written at index 0, so every array must be non-null with at least one slot. If openSession
     * returns null without throwing, its code stays in result and no provisioning happens.
     */
    public static DrmSession openSessionOrProvision(int[] result, int[] provisionResult, long[] provisionDuration) {
        DrmSession session = null;
        provisionResult[0] = 0;
        provisionDuration[0] = 0;
        try {
            session = openSession(result);
        } catch (NotProvisionedException e) {
            // Timing covers the network round trip and provideProvisionResponse, and includes
            // attempts that end in one of the caught failures.
            long start = System.currentTimeMillis();
            boolean provisionSucc = true;
            MediaDrm mediaDrm = null;
            try {
                mediaDrm = new MediaDrm(widevineUuid);
                MediaDrm.ProvisionRequest provisionRequest = mediaDrm.getProvisionRequest();
                // The provisioning URL is the server's default URL followed by "&signedRequest="
                // and the request data read as UTF-8 text.
                StringBuilder url = StringBuilderUtils.obtain();
                url.append(provisionRequest.getDefaultUrl());
                url.append("&signedRequest=");
                url.append(new String(provisionRequest.getData(), StandardCharsets.UTF_8));
                String provisionUrl = StringBuilderUtils.build(url);

                // One-element arrays let the callback hand back the body and the failure flag;
                // failedRef starts false because the callback only ever sets it.
                final byte[][] responseDataRef = new byte[1][];
                final boolean[] failedRef = new boolean[]{false};
                DrmNetworkSource httpNetworkClient = TTPlayer.LJFF;
                // Without a network source no request is sent and provisioning fails with 1101.
                if (httpNetworkClient == null) {
                    provisionResult[0] = 1101;
                    provisionSucc = false;
                } else {
                    byte[] bytes = new byte[0];
                    ((DrmHttpRequester) httpNetworkClient).request(provisionUrl, null, bytes, new ProvisionResponseCallback(responseDataRef, failedRef));

                    // The failure flag is checked before the body, so a non-200 reply ends in 1102
                    // even though its body was stored.
                    if (failedRef[0]) {
                        provisionResult[0] = 1102;
                        provisionSucc = false;
                    } else {
                        if (responseDataRef[0] == null) {
                            provisionResult[0] = 1103;
                            provisionSucc = false;
                        } else {
                            try {
                                // The server reply goes back to MediaDrm; a
                                // DeniedByServerException from it gives 1104.
                                mediaDrm.provideProvisionResponse(responseDataRef[0]);
                            } catch (DeniedByServerException deniedException) {
                                provisionResult[0] = 1104;
                                provisionSucc = false;
                            }
                        }
                    }
                }
            } catch (UnsupportedSchemeException unsupportedException) {
                // Constructing the provisioning MediaDrm with an unsupported scheme gives 1100.
                provisionResult[0] = 1100;
                provisionSucc = false;
            }
            provisionDuration[0] = System.currentTimeMillis() - start;
            // After successful provisioning, provisionResult becomes 1 and the open is tried once
            // more; a second NotProvisionedException gives result 1002 and a null session.
            if (provisionSucc) {
                provisionResult[0] = 1;
                try {
                    session = openSession(result);
                } catch (NotProvisionedException ev) {
                    result[0] = 1002;
                }
            } else {
                // On failure the provisioning code is copied into result, e.g. a missing network
                // source leaves both at 1101.
                result[0] = provisionResult[0];
            }
        }

        return session;
    }

    /**
     * Returns a session with result 1, or null with 1000 for an unsupported scheme, 1001 when
     * resources are busy, or 1004 for a null or empty session id; NotProvisionedException
     * propagates with result unwritten, which openSessionOrProvision relies on.
     */
    public static DrmSession openSession(int[] result) throws NotProvisionedException {
        DrmSession session = null;

        try {
            MediaDrm mediaDrm = new MediaDrm(widevineUuid);
            byte[] sessionId = mediaDrm.openSession();
            if (sessionId != null && sessionId.length > 0) {
                session = new DrmSession(mediaDrm, sessionId);
                result[0] = 1;
            } else {
                result[0] = 1004;
            }
        } catch (UnsupportedSchemeException unsupportedException) {
            result[0] = 1000;
        } catch (ResourceBusyException busyException) {
            result[0] = 1001;
        }

        return session;
    }

    /**
     * Null-safe; the session id is closed before the MediaDrm itself is freed.
     */
    public static void closeSession(DrmSession drmSession) {
        if (drmSession == null) {
            return;
        }
        MediaDrm mediaDrm = drmSession.mediaDrm;
        byte[] sessionId = drmSession.sessionId;
        if (mediaDrm != null) {
            try {
                if (sessionId != null) {
                    mediaDrm.closeSession(sessionId);
                }

                // MediaDrm.close() exists from API 28, so older releases use release().
                if (Build.VERSION.SDK_INT >= 28) {
                    mediaDrm.close();
                } else {
                    mediaDrm.release();
                }
            } catch (Exception e) {
                // Errors during closing are logged and swallowed, and the fields below are nulled
                // either way, so a second call only clears them again.
                ViewUtils5.logException(e);
            }
        }
        drmSession.mediaDrm = null;
        drmSession.sessionId = null;
    }

    /**
     * Returns 1 on success or a code in the 1200s; an empty license URL gives 1200 and empty init
     * data 1201 before any DRM call. drmSession must still be open, since its mediaDrm is used
     * directly.
     */
    public static int provideKeys(DrmSession drmSession, String drmLicenseUrl, String initDataBase64) {
        int retCode = 1;
        if (drmLicenseUrl != null && !drmLicenseUrl.isEmpty()) {
            if (initDataBase64 != null && !initDataBase64.isEmpty()) {
                MediaDrm mediaDrm = drmSession.mediaDrm;
                byte[] sessionId = drmSession.sessionId;
                // Init data arrives as Base64 text decoded with default flags (0).
                byte[] initData = Base64.decode(initDataBase64, 0);

                MediaDrm.KeyRequest keyRequest = null;
                try {
                    // Key type 1 is MediaDrm.KEY_TYPE_STREAMING, requested for "video/mp4" with no
                    // optional parameters.
                    keyRequest = mediaDrm.getKeyRequest(sessionId, initData, "video/mp4", 1, new HashMap());
                    if (keyRequest == null) {
                        retCode = 1203;
                        return retCode;
                    }
                } catch (NotProvisionedException notProvisionedE) {
                    // An unprovisioned device gives 1202; this method does not provision by
                    // itself, unlike openSessionOrProvision.
                    return 1202;
                }

                byte[] keyRequestBytes = keyRequest.getData();

                final byte[][] responseDataRef = new byte[1][];
                final boolean[] failedRef = new boolean[]{false};
                DrmNetworkSource httpNetworkClient = TTPlayer.LJFF;
                if (httpNetworkClient == null) {
                    retCode = 1204;
                    return retCode;
                } else {
                    HashMap header = new HashMap();
                    // The key request bytes go out as a raw octet-stream body.
                    header.put("Content-Type", "application/octet-stream");
                    KeyResponseCallback callback = new KeyResponseCallback(responseDataRef, failedRef);
                    boolean isProtected;
                    try {
                        // A parse error while reading "bid" is logged and treated as no parameter,
                        // so the request falls back to request().
                        isProtected = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(drmLicenseUrl), "bid") != null;
                    } catch (Exception e) {
                        ViewUtils5.logException(e);
                        isProtected = false;
                    }
                    // License URLs carrying a "bid" parameter are sent through the client's post()
                    if (!isProtected) {
                        ((DrmHttpRequester) httpNetworkClient).request(drmLicenseUrl, header, keyRequestBytes, callback);
                    } else {
                        // This branch follows the same outcome rules as DrmHttpRequester.request
                        // but calls post instead of send, feeding the same callback so the checks
                        // below are shared.
                        NetworkClient client = ((DrmHttpRequester) httpNetworkClient).client;
                        if (client != null) {
                            NetworkResponse3 response = client.post(drmLicenseUrl, header, keyRequestBytes);
                            if (response != null) {
                                if (response.error != null) {
                                    callback.onFailure();
                                } else {
                                    callback.onResponse(response.statusCode, response.body);
                                }
                            } else {
                                new Exception("result is null");
                                callback.onFailure();
                            }
                        } else {
                            new Exception("networkClient is null");
                            callback.onFailure();
                        }
                    }

                    // Outcomes are checked in order: a set failure flag gives 1205 even when a
                    // body was stored, a missing body 1206, then provideKeyResponse maps denial to
                    // 1207 and lost provisioning to 1208; success keeps retCode at 1.
                    if (!failedRef[0]) {
                        byte[] responseData = responseDataRef[0];
                        if (responseData == null) {
                            retCode = 1206;
                            return retCode;
                        } else {
                            try {
                                mediaDrm.provideKeyResponse(sessionId, responseData);
                                return retCode;
                            } catch (DeniedByServerException deniedE) {
                                retCode = 1207;
                                return retCode;
                            } catch (NotProvisionedException notProvisionedE) {
                                retCode = 1208;
                                return retCode;
                            }
                        }
                    } else {
                        retCode = 1205;
                        return retCode;
                    }
                }
            } else {
                return 1201;
            }
        } else {
            return 1200;
        }
    }
}
