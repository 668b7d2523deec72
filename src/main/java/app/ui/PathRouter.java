/*
 * Resolves a url to a GeckoInfo by trying three sources in order: an exact manifest map, a list of
 * injected prefixes, then a PrefixMatchTree of registered prefixes with priorities. The manifest
 * and the prefix list live in holders that may stay null until they are set. setPrefixes merges
 * new prefixes under a lock, and dispatchUpdates posts background tasks for whichever holders are
 * filled.
 */
package app.ui;

import runnables.MultiTaskRunnable;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;

public final class PathRouter {
  /**
   * Map from exact url to info; it is null until filled.
   */
  public final Holder<Map<String, GeckoInfo>> manifest;
  public final Holder<Iterable<String>> prefixes;
  /**
   * Tree of registered prefixes, which findModel searches last.
   */
  public PrefixMatchTree tree;

  public PathRouter() {
    this.tree = new PrefixMatchTree();
    this.prefixes = new Holder<>();
    this.manifest = new Holder<>();
  }

  public final void dispatchUpdates() {
    Map<String, GeckoInfo> manifestMap = manifest.value;
    if (manifestMap != null) {
      // Each holder gets its own background task, which is skipped when its value is null.
      BackgroundExecutor.execute(new MultiTaskRunnable(this, manifestMap, 27));
    }
    Iterable<String> prefixList = prefixes.value;
    if (prefixList != null) {
      BackgroundExecutor.execute(new MultiTaskRunnable(this, prefixList, 28));
    }
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("Tree: \n");
    PrefixMatchTree matchTree = tree;
    StringBuilder manifestBuilder = null;
    StringBuilder withTree = builder.append(matchTree != null ? matchTree.toString() : null).append("\nprefixes: \n");
    Iterable<String> prefixList = prefixes.value;
    StringBuilder withPrefixes = withTree.append(prefixList != null
        ? ListUtils17.joinToString(prefixList, ",\n", null, null, null, 62) : null).append("manifest: \n");
    Map<String, GeckoInfo> manifestMap = manifest.value;
    if (manifestMap != null) {
      manifestBuilder = new StringBuilder();
      // Entries are appended as key: value with no separator between entries.
      for (Map.Entry<String, GeckoInfo> entry : manifestMap.entrySet()) {
        manifestBuilder.append(entry.getKey());
        manifestBuilder.append(": ");
        manifestBuilder.append(entry.getValue());
      }
    }
    return withPrefixes.append((Object) manifestBuilder).toString();
  }

  // Looks the url up in the manifest, then in the injected prefixes, then in the prefix tree.
  public final GeckoInfo findModel(String url) {
    boolean blank = a0.LJJJ(url);
    Pair best = null;
    if (blank) {
      return null;
    }
    // Both holders are read once into locals, so a concurrent setPrefixes can't swap them
    // mid-lookup.
    Iterable<String> prefixList = prefixes.value;
    Map<String, GeckoInfo> manifestMap = manifest.value;
    // The labelled block lets a missing source skip straight to the tree search.
    lookup: {
      if (manifestMap == null) {
        if (prefixList == null) {
          break lookup;
        }
      } else {
        GeckoInfo info = manifestMap.get(url);
        if (info != null) {
          // The returned info is tagged with where it was found, so manifest hits can be told
          // apart from prefix hits.
          info.source = GeckoSource2.SPARK_MANIFEST;
          return info;
        }
        if (prefixList == null) {
          break lookup;
        }
      }
      for (String prefix : prefixList) {
        // Prefixes are tried in list order, and the first one that parses the url wins.
        GeckoInfo info = CacheDirProvider2.parseWithPrefix(url, prefix);
        if (info != null) {
          info.source = GeckoSource2.INJECT_PREFIX;
          return info;
        }
      }
    }
    PrefixMatchTree matchTree = tree;
    if (matchTree != null) {
      List segments = PrefixMatchTree.splitPath(url);
      int size = segments.size();
      int start = 0;
      while (true) {
        try {
          // A node stored under the whole url as a child of the root wins before any segment walk.
          TreeNode exact = matchTree.root.getChild(url);
          if (exact != null) {
            GeckoInfo info = exact.info;
            if (info != null) {
              return info;
            }
          }
          while (true) {
            int last = size - 1;
            // Starting positions run from the first segment up to the one before the last, so a
            // prefix may begin anywhere, not only at the host.
            if (start >= last) {
              break;
            }
            String segment = (String) segments.get(start);
            TreeNode node = matchTree.root.getChild(segment);
            if (node != null) {
              int index = start;
              while (index < size) {
                GeckoInfo info = node.info;
                Integer priority = node.priority;
                if (info != null && index == last) {
                  return info;
                }
                // A node with a priority marks a registered prefix; it needs at least two more
                // segments, one for the channel and one for the bundle.
                if (priority != null && index < size - 2) {
                  // The segment after the matched prefix is the channel, the rest is the bundle path.
                  StringBuilder bundle = new StringBuilder((String) segments.get(index + 2));
                  for (int rest = index + 3; rest < segments.size(); rest++) {
                    bundle.append("/");
                    bundle.append((String) segments.get(rest));
                  }
                  // The smallest priority wins across all starting points: with h at priority 5
                  // and h/p at priority 2, for segments h, p, ch, a, b the p match gives channel
                  // ch and bundle a/b and beats h's channel p and bundle ch/a/b.
                  if (best == null || priority.intValue() < ((Number) best.getSecond()).intValue()) {
                    best = new Pair<>(new GeckoInfo((String) segments.get(index + 1), bundle.toString(), 1),
                        priority);
                  }
                }
                if (++index < size) {
                  // Steps one level deeper; a missing child ends this starting position.
                  node = node.getChild((String) segments.get(index));
                  if (node == null) {
                    break;
                  }
                }
              }
            }
            start++;
          }
          // Once every start has been tried, the best prefix candidate is returned, or null if
          // none matched.
          if (best != null) {
            return (GeckoInfo) best.getFirst();
          }
          return null;
        } catch (Throwable e) {
          ResultCompat.constructor_impl(new ResultFailure(e));
        }
      }
    }
    return null;
  }

  /**
   * Locks the holder so that concurrent callers don't lose each other's prefixes; new prefixes go
   * after the existing ones, so findModel tries the earlier ones first.
   */
  public final void setPrefixes(Iterable<String> newPrefixes) {
    synchronized (prefixes) {
      Holder<Iterable<String>> holder = prefixes;
      Iterable<String> current = holder.value;
      if (current == null) {
        holder.value = newPrefixes;
      } else {
        List merged = ListUtils17.toMutableList(current);
        ListUtils14.addAll(newPrefixes, merged);
        holder.value = merged;
      }
    }
  }
}
