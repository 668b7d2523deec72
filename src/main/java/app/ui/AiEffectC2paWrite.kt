/*
 * Writes and signs a C2PA manifest with no parent manifest, ingredients or creation id.
 */
package app.ui

import org.json.JSONObject

internal suspend fun aiEffectC2paWrite(s: String, json: JSONObject) =
    C2paManifestUtils.writeAndSignManifest(
        s,
        json,
        parentManifestJson = null,
        ingredientPaths = null,
        C2PAExternalMobData(),
    )
