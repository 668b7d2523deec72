/*
 * Reads two byte slots from a Blockstore retrieve response, parses each as a login-method list and
 * merges them. It then either reports the merged list at once or starts a second Blockstore read
 * for per-method OIDC keys. Merged entries keep the repository-slot order, followed by
 * default-slot entries whose uid the repository slot lacks, and anyMissing records whether any
 * were appended. The second read's success and failure go to LoginMethodsSaveCallback and
 * LoginMethodsErrorCallback, which receive the same callback, list and flag.
 */
package app.ui

import com.google.android.gms.auth.blockstore.RetrieveBytesRequest
import com.google.android.gms.auth.blockstore.RetrieveBytesResponse
import com.ss.android.ugc.aweme.account.oneclicklogin.storage.EncryptedLoginMethod
import kotlin.jvm.internal.AwS656S0100000_27

/**
 * Success listener for the Blockstore read of the stored login methods.
 *
 * Merges the two stored lists and, unless OIDC is enabled, requests the OIDC keys of the
 * merged methods before reporting to [callback].
 */
class BlockstoreRetrieveListener<TResult>(
    @JvmField val repository: LoginMethodStore,
    callbackLambda: AwS656S0100000_27
) : ResultListener {

    @JvmField
    val callback: ThreeArgCallback<List<EncryptedLoginMethod>, Map<String, String>, Boolean, Unit> = callbackLambda

    override fun onSuccess(response: Any?) {
        val retrieveBytesResponse = response as RetrieveBytesResponse
        val dataMap = retrieveBytesResponse.LJLIIL()
        val rawMethodsSlot = dataMap["com.google.android.gms.auth.blockstore.DEFAULT_BYTES_DATA_KEY"]
        val rawMethodsBytes: ByteArray? = rawMethodsSlot?.zza
        // A missing slot or missing bytes turns into an empty string, which parseMethods receives
        // in place of JSON.
        val rawMethodsJson = if (rawMethodsBytes != null) String(rawMethodsBytes, LoginMethodStore.charset) else ""
        val parsedMethods: List<EncryptedLoginMethod> = LoginMethodStore.parseMethods(rawMethodsJson)
        val oidcSlot = dataMap["LoginMethodsRepository"]
        val oidcBytes: ByteArray? = oidcSlot?.zza
        val oidcJson = if (oidcBytes != null) String(oidcBytes, LoginMethodStore.charset) else ""
        val oidcList: List<EncryptedLoginMethod> = LoginMethodStore.parseMethods(oidcJson)

        // Repository entries take token and platform from the matching default entry
        val parsedByUid = parsedMethods.associateBy { it.uid }
        val mergedMethods = oidcList.map { method ->
            val parsed = parsedByUid[method.uid]
            if (parsed != null) {
                // hasOIDC is set to true on a uid match, so these entries, along with any already
                // flagged, get an OIDC key requested below.
                method.copy(
                    oneClickLoginToken = parsed.oneClickLoginToken,
                    platform = parsed.platform,
                    hasOIDC = true
                )
            } else {
                method
            }
        }
        val unionList = ArrayList(mergedMethods)

        // Default entries missing from the repository are appended
        val oidcListUids = oidcList.map { it.uid }
        // Example: repository uids [a, b] and default uids [b, c] give [a, merged b, c] and
        // anyMissing true.
        val missingMethods = parsedMethods.filter { !oidcListUids.contains(it.uid) }
        val anyMissing = missingMethods.isNotEmpty()
        unionList.addAll(missingMethods)
        // With the flag on, no keys are fetched and the callback gets an empty map.
        if (LoginFlags.isOidcEnabled()) {
            callback(unionList, MapUtilsKt.emptyMap(), anyMissing)
            return
        }

        val oidcFiltered = unionList.filter { it.hasOIDC == true }
        val oidcUids = oidcFiltered.map { it.uid }
        // Each key is the uid followed by "_oidc_key", so uid 42 gives "42_oidc_key", the same key
        // format getOidcToken reads.
        val keys = oidcUids.map { uid -> build(newBuilder().append(uid).append("_oidc_key")) }

        val builder = KeysRequestBuilder()
        builder.keys = keys
        val retrieveRequest = RetrieveBytesRequest(builder.keys, false)

        val blockstoreClient = repository.client
        // Passed empty to LoginMethodsSaveCallback together with oidcUids.
        val oidcResultForMethod = LinkedHashMap<String, String>()
        blockstoreClient.retrieveBytes(retrieveRequest)
            .addOnSuccessListener(LoginMethodsSaveCallback(oidcUids, callback, unionList, oidcResultForMethod, anyMissing))
            .addOnFailureListener(LoginMethodsErrorCallback(callback, unionList, anyMissing))
    }
}
