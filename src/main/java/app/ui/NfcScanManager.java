/*
 * Holds the shared NFC scan state: the bridge handlers and NfcScanCallback read and reset session
 * and status. sendScanResult fills a new n with nfc_status, an optional scan_result holding each
 * map entry with its value cast to String, and an optional error_code. It then stores the
 * resulting text under pipo_nfc_scan_result through a new WeakCacheStore.
 */
package app.ui;

import com.google.gson.n;

import java.util.HashMap;
import java.util.Set;

public final class NfcScanManager {
    public static Subscription6 session;
    public static NfcScanState status;
    public static final NfcScanManager INSTANCE = new NfcScanManager();

    public static void sendScanResult(Integer errorCode, String nfcStatus, HashMap result) {
        n json = new n();
        json.LJJII("nfc_status", nfcStatus);
        if (result != null) {
            n scanResult = new n();
            for (String key : (Set<String>) result.keySet()) {
                scanResult.LJJII(key, (String) result.get(key));
            }
            json.LJJ("scan_result", scanResult);
        }
        if (errorCode != null) {
            json.LJJIFFI(errorCode.intValue(), "error_code");
        }
        String jsonText = json.toString();
        new WeakCacheStore().putJson("pipo_nfc_scan_result", jsonText);
    }
}
