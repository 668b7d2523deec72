/*
 * Keeps a process-wide emoji cache that is fed by the sticker resource manager, and turns emoji
 * ids into Emoji objects from that cache. The static initializer creates the shared maps, the
 * resource cache, a coroutine scope on the default dispatcher and the listener list, then
 * registers one instance with the manager if there is one. When a resource update arrives with
 * emojis, onResourcesUpdated stores them in the cache and launches a coroutine; when it arrives
 * with none, it tells the listeners at once. resolveEmojis reads a stored key string for an
 * upper-cased id and maps each position in it onto the cached emoji groups.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.emoji.common.emojichoose.model.Resources;
import com.ss.android.ugc.aweme.emoji.model.Emoji;
import com.ss.android.ugc.aweme.systembigemoji.IStickerResourceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.a0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmojiModel implements EmojiResourceListener {
   /**
    * Created as a ConcurrentHashMap.
    */
   @NotNull
   public static final Map<String, String> idToEmojiKeysMap;
   @NotNull
   public static final Map<String, String> keywordIndex;
   /**
    * Its emojisByResource map is written by onResourcesUpdated and read by resolveEmojis; both
    * methods null-check it first.
    */
   @NotNull
   public static final ResourceCache resourceCache;
   @NotNull
   public static final ScopeHolder emojiScope;
   @NotNull
   public static final List<EmojiResourceListener> listeners;

   @Nullable
   public static List<Emoji> resolveEmojis(@Nullable String id, @NotNull Map<String, String> emojiKeysMap) {
      String key = id != null ? id.toUpperCase(Locale.ROOT) : null;
      // The map argument is cast to ConcurrentHashMap, so callers must pass that type. A null id,
      // or an id with no entry, ends with a null return.
      String keys = key != null ? (String)((ConcurrentHashMap)emojiKeysMap).get(key) : null;
      if (keys != null && !TextUtils.isEmpty(keys)) {
         String[] positions = (String[])a0.LJJLI(keys, new String[]{","}, 0, 6).toArray(new String[0]);
         ArrayList<Emoji> emojis = new ArrayList<>();
         for (String positionText : positions) {
            // Each piece is parsed as one global position across all cached groups.
            int position = CastIntegerProtector.parseInt(positionText);
            LinkedHashMap<Resources, List<Emoji>> emojisByResource = resourceCache.emojisByResource;
            if (emojisByResource != null) {
               Collection<List<Emoji>> groups = emojisByResource.values();
               if (groups != null) {
                  // The position counts across all resource groups in order
                  int offset = 0;
                  for (List<Emoji> group : groups) {
                     // Example: groups of sizes 3 and 5 with position 4. The first group fails
                     // because 3 > 4 is false, so offset becomes 3; then 5 + 3 > 4 picks index 1
                     // of the second group. A position past all groups adds nothing.
                     if (group.size() + offset > position) {
                        Emoji emoji = (Emoji)ListProtector.get(group, position - offset);
                        if (emoji != null) {
                           emojis.add(emoji);
                        }
                        // Only the first group that covers the position is used; a null element is
                        // skipped without being added.
                        break;
                     }
                     offset += group.size();
                  }
               }
            }
         }

         // The list can be empty when the id has keys but none of its positions falls inside the
         // cache.
         return emojis;
      }

      return null;
   }

   @Override
   public final void onResourcesUpdated(@Nullable Resources resources, @Nullable List<Emoji> emojis) {
      // A non-empty list is stored under its resource, replacing any earlier entry for that
      // resource. A null or empty list skips the cache and reaches the listeners right away on the
      // calling thread.
      if (emojis != null && !emojis.isEmpty()) {
         LinkedHashMap<Resources, List<Emoji>> emojisByResource = resourceCache.emojisByResource;
         if (emojisByResource != null) {
            emojisByResource.put(resources, emojis);
         }

         // The emojis are handed to ResourcesDownloadedCoroutine in emojiScope; no listener is
         // called directly on this path.
         CoroutineLauncher.launch(emojiScope, null, null, new ResourcesDownloadedCoroutine(resources, emojis, null), 3);
      } else {
         for (EmojiResourceListener listener : listeners) {
            listener.onResourcesUpdated(resources, emojis);
         }
      }

   }

   static {
      // This instance is the one registered with the manager; it is not kept in any field.
      EmojiModel model = new EmojiModel();
      idToEmojiKeysMap = new ConcurrentHashMap<>();
      keywordIndex = new ConcurrentHashMap<>();
      resourceCache = new ResourceCache(null);
      emojiScope = CoroutineScopeFactory.createScope(CoroutineDispatchers.defaultDispatcher);
      listeners = new ArrayList<>();
      // If no sticker resource manager is available, registration is skipped and nothing calls
      // onResourcesUpdated through this path.
      IStickerResourceManager manager = StickerResourceManagerHolder.lazyManager.getValue();
      if (manager != null) {
         manager.addResourceListener(model);
      }
   }
}
