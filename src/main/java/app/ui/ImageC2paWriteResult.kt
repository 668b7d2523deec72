/*
 * Signs and writes a C2PA manifest with the given ingredient paths and mob data, and no parent
 * manifest.
 */
package app.ui

import org.json.JSONObject

internal suspend fun imageC2paWriteResult(
    s: String,
    json: JSONObject,
    list: List<String>,
    d: C2PAExternalMobData,
) =
    C2paManifestUtils.writeAndSignManifest(s, json, null, list, d)
