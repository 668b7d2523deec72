/*
 * Tree node that holds a manifest JSON object, a link to its parent, a child list that starts
 * empty, a visited flag, and a label that starts as an empty string rather than null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ManifestTreeNode {
    public boolean visited;
    public final JSONObject json;
    public final ManifestTreeNode parent;
    public final List<ManifestTreeNode> children;
    public String label;

    // Not meant to be called; always throws.
    public ManifestTreeNode() {
        throw null;
    }

    public ManifestTreeNode(JSONObject json, ManifestTreeNode parent) {
        ArrayList<ManifestTreeNode> arrayList = new ArrayList<>();
        this.json = json;
        this.parent = parent;
        this.children = arrayList;
        this.label = "";
    }
}
