/*
 * Node in the manifest tree that ManifestParser builds: it wraps one manifest JSON object, and its
 * child list receives a node for each resolved ingredient.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ManifestNode {
    public Boolean cached;
    public final JSONObject json;
    public final List<ManifestNode> children;

    // Not meant to be called; always throws.
    public ManifestNode() {
        throw null;
    }

    public ManifestNode(JSONObject json) {
        ArrayList<ManifestNode> arrayList = new ArrayList<>();
        this.json = json;
        this.children = arrayList;
    }
}
