/*
 * Wraps the caller's cert in a CertWrapper tagged as a BPEA-entry "permission_request" collect
 * call, attaches the requested permissions as a JSON array under "params", then passes the wrapper
 * and callback to CallRunner.run.
 */
package app.ui

import com.bytedance.bpea.basics.Cert
import kotlin.jvm.internal.AwS379S0200000_20
import org.json.JSONArray
import org.json.JSONObject

 object PermissionRequester3 {

    fun requestPermissions(permissions: Array<String>, cert: Cert, callback: AwS379S0200000_20) {
        val wrappedCert = CertWrapper(
            cert,
            "permission_request",
            arrayOf("permission"),
            BpeaCertScene.BPEA_ENTRY.type,
            "Collect",
            102601
        )
        val params = JSONObject()
        params.put("permissions", JSONArray(permissions.toList()))
        wrappedCert.attach(params, "params")

        CallRunner.run(wrappedCert, callback)
    }
}
