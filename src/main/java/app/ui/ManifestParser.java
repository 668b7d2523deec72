/*
 * Builds a tree of C2PA manifests from a manifest-store JSON and inspects it. parseManifest starts
 * from one labelled manifest and recursively adds a child for each ingredient's active_manifest
 * that it can resolve. isEmptyManifestTree parses the input, finds the active manifest, builds its
 * tree, and has ManifestTreeWalker collect from the root. It returns true only when that
 * collection comes back empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ManifestParser {

    // Ingredients refer to other manifests by label; those are resolved recursively.
    public static ManifestNode parseManifest(JSONObject manifests, String manifestLabel) {
        return parseManifest(manifests, manifestLabel, new HashSet<String>());
    }

    /**
     * path holds the labels on the current recursion branch only; it is not a record of every
     * label seen so far.
     */
    private static ManifestNode parseManifest(JSONObject manifests, String manifestLabel, Set<String> path) {
        // A label that is missing from manifests gives null, and the caller then skips that child.
        JSONObject manifestJson = manifests.optJSONObject(manifestLabel);
        if (manifestJson == null) {
            return null;
        }
        // A label already on the branch means the ingredients form a cycle, so that child is
        // dropped instead of recursing without end.
        if (!path.add(manifestLabel)) {
            return null;
        }
        ManifestNode manifestNode = new ManifestNode(manifestJson);
        JSONArray ingredients = manifestJson.optJSONArray("ingredients");
        if (ingredients != null) {
            int length = ingredients.length();
            for (int i = 0; i < length; i++) {
                JSONObject ingredient = ingredients.optJSONObject(i);
                if (ingredient != null) {
                    String ingredientLabel = ingredient.optString("active_manifest", "");
                    if (ingredientLabel != null) {
                        ManifestNode childNode = parseManifest(manifests, ingredientLabel, path);
                        if (childNode != null) {
                            manifestNode.children.add(childNode);
                        }
                    }
                }
            }
        }
        // Removing the label when leaving lets the same manifest appear again under a separate
        // branch, for example when two ingredients share one manifest.
        path.remove(manifestLabel);
        return manifestNode;
    }

    /**
     * Expects the full manifest-store JSON text, with a manifests object and an active_manifest
     * label at the top level.
     */
    public static boolean isEmptyManifestTree(String input) {
        ManifestTreeWalker manifestTreeWalker;
        try {
            JSONObject root = new JSONObject(input);
            JSONObject manifests = root.optJSONObject("manifests");
            // A missing manifests object, a missing or empty active_manifest, an active manifest
            // that cannot be resolved, and malformed JSON all return false. So false means either
            // the tree is not empty or the input could not be read.
            if (manifests == null) {
                return false;
            }
            String activeManifest = root.optString("active_manifest", "");
            if (activeManifest == null || activeManifest.length() == 0) {
                return false;
            }
            ManifestNode activeNode = parseManifest(manifests, activeManifest);
            if (activeNode == null) {
                return false;
            }
            manifestTreeWalker = new ManifestTreeWalker(activeNode);
        } catch (JSONException unused) {
            return false;
        }
        ArrayList arrayList = new ArrayList();
        ManifestTreeWalker.collect(manifestTreeWalker.root, arrayList);
        if (arrayList.isEmpty()) {
            return true;
        }
        return false;
    }
}
