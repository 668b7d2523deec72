/*
 * Signs and writes a C2PA manifest for the string held by the Ref when called, with no parent or
 * ingredients.
 */
package app.ui

import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal suspend fun aigcMetadataWrite(
    ref: Ref.ObjectRef<String>,
    json: JSONObject,
) = C2paManifestUtils.writeAndSignManifest(
    ref.element,
    json,
    parentManifestJson = null,
    ingredientPaths = null,
    C2PAExternalMobData(),
)
