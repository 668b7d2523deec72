/*
 * Stores url paths as a tree of segment nodes under a root with an empty key. add places a
 * GeckoInfo at the node for a full path, while updatePrefix marks a path's last node with a
 * priority. PathRouter walks these nodes to find exact matches and the prefix with the best
 * priority.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

public final class PrefixMatchTree {
  public int nodeCount;
  public final TreeNode root;

  public PrefixMatchTree() {
    this.root = new TreeNode(this, "", (GeckoInfo)null, (Integer)null);
  }

  // Splits the part of the url after "://" into segments by "/".
  public static List splitPath(String url) {
    return a0.LJJLI(a0.LJJJJL("/", a0.LJJJJZ("/", a0.LJJLIIIJLJLI(url, "://", url))), new String[]{"/"}, 0, 6);
  }

  /**
   * Intermediate segments get plain nodes and the last segment gets the info; an empty path adds
   * nothing.
   */
  public final void add(String url, GeckoInfo info) {
    TreeNode node = root;
    Iterator iterator = splitPath(url).iterator();
    if (!iterator.hasNext()) {
      return;
    }
    String segment;
    while (true) {
      segment = (String) iterator.next();
      if (!iterator.hasNext()) {
        break;
      }
      TreeNode child = node.addChild(segment, null, null);
      // A null from addChild aborts with an IllegalArgumentException naming the parent's key.
      if (child == null) {
        throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("value has already be assigned, content: ").append(node.key)));
      }
      node = child;
    }
    node.addChild(segment, info, null);
  }

  public final void updatePrefix(int priority, String prefix) {
    List path = splitPath(prefix);
    int size = path.size();
    Iterator iterator = path.iterator();
    do {
      TreeNode node = root;
      String segment = null;
      while (iterator.hasNext()) {
        segment = (String) iterator.next();
        if (!iterator.hasNext()) {
          break;
        }
        node = node.addChild(segment, null, null);
        if (node == null) {
          IllegalArgumentException e = new IllegalArgumentException("unexpected error, cannot add null value to it");
          LogUtils.logError(CacheLog.DEFAULT, "PrefixMatchTree", "updatePrefix",
              "unexpected error, cannot add null value to it", e, null, 32);
          throw e;
        }
        Integer nodePriority = node.priority;
        // A node without a priority counts as Integer.MAX_VALUE, so it never blocks the update.
        if ((nodePriority != null ? nodePriority.intValue() : Integer.MAX_VALUE) < priority) {
          return;
        }
      }
      if (segment == null || node.addChild(segment, null, priority) != null) {
        return;
      }
    } while (size > 0);
    String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
        .append("unexpected error, add subNode failed, duplicate prefix: ").append(prefix));
    IllegalArgumentException e = new IllegalArgumentException(message);
    LogUtils.logError(CacheLog.DEFAULT, "PrefixMatchTree", "updatePrefix", message, e, null, 32);
    throw e;
  }
}
