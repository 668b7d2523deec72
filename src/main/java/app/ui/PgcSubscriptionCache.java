/*
 * Process-wide cache of PGC subscription product templates, where each entry sits under a base key
 * plus an index and records which subscription types it may serve. Stored templates and type
 * grants flow in through putTemplates and removeType, and getCache filters reads by type.
 * resolveSpecialScene reads cached pre-check results to choose an account-related scene, and
 * clearPreCheckResults wipes those results along with the purchase info. All state sits in
 * unsynchronized static fields shared by every caller.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.pgcsdk.subscribe.model.PGCPreCheckResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import webcast.api.pgc_sub.PGCTemplateListData;

public final class PgcSubscriptionCache {
   /**
    * Mutable static value; in this class it is only ever cleared, never assigned.
    */
   public static PGCPurchaseInfo purchaseInfo;
   public static final PgcSubscriptionCache INSTANCE = new PgcSubscriptionCache();
   /**
    * Insertion-ordered map from built key to entry; no method here removes an entry, and
    * removeType only shrinks an entry's type set.
    */
   public static final Map<String, PgcProductCacheData> templateCaches = new LinkedHashMap<>();
   public static final List<SubscriptionType> supportedTypes;

   static {
      // These two types are granted together: storing either one through putTemplates adds both to
      // the entry.
      supportedTypes = CollectionHelper.listOf(new SubscriptionType[]{SubscriptionType.PRIVILEGE_PAGE, SubscriptionType.NORMAL_SUBSCRIPTION});
   }

   // Index 0 uses the plain key; other indices get an "_<index>" suffix
   public static final String buildKey(int index, String key) {
      String cacheKey;
      // For example, ("abc", 2) gives "abc_2" and ("abc", 0) gives "abc"; a negative index also
      // takes the suffix path, so -1 gives "abc_-1".
      if (index == 0) {
         cacheKey = key;
      } else {
         StringBuilder builder = StringBuilderUtils.obtain();
         builder.append(key);
         builder.append('_');
         builder.append(index);
         cacheKey = StringBuilderUtils.build(builder);
      }

      return cacheKey;
   }

   /**
    * Nulls the purchase info and the pre-check result in every cached template pair, but keeps
    * entries, templates and types, so resolveSpecialScene afterwards returns the default scene.
    */
   public static final void clearPreCheckResults() {
      purchaseInfo = null;
      Iterator<PgcProductCacheData> iterator = templateCaches.values().iterator();

      while (iterator.hasNext()) {
         // Entries without a template pair, or whose pair has no template data, are skipped.
         Pair templateCache = iterator.next().templateCache;
         if (templateCache != null) {
            PGCTemplateListData templateData = (PGCTemplateListData) templateCache.getSecond();
            if (templateData != null) {
               templateData.preCheckResult = null;
            }
         }
      }
   }

   /**
    * Returns the entry only if it may serve the requested type: UNKNOWN always yields null, ANY
    * matches any existing entry, and any other type must be in the entry's type set.
    */
   public final PgcProductCacheData getCache(String key, int index, SubscriptionType type) {
      if (type == SubscriptionType.UNKNOWN) {
         return null;
      }

      String cacheKey = buildKey(index, key);
      PgcProductCacheData cacheData = templateCaches.get(cacheKey);
      if (cacheData == null) {
         return null;
      }

      if (type != SubscriptionType.ANY && !cacheData.types.contains(type)) {
         return null;
      }

      return cacheData;
   }

   /**
    * Reuses the entry under the built key or makes one with no template pair, then replaces its
    * templates; a type outside the supported pair grants nothing, though the templates are still
    * stored.
    */
   public final void putTemplates(String key, int index, SubscriptionType type, Map<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>> templates) {
      String cacheKey = buildKey(index, key);
      PgcProductCacheData cacheData = templateCaches.get(cacheKey);
      if (cacheData == null) {
         cacheData = new PgcProductCacheData(null);
      }

      cacheData.templates = templates;
      if (supportedTypes.contains(type)) {
         cacheData.types.addAll(supportedTypes);
      }

      // For an existing entry this stores the same object again; for a new one it is the only
      // insertion.
      templateCaches.put(cacheKey, cacheData);
   }

   /**
    * Status 2 and status 1 in the first pre-check result found each map to their own
    * account-related scene; any other status, a null status or no result gives NOT_SPECIAL_SCENE.
    */
   public final SpecialScene resolveSpecialScene(String key, String templateKey, boolean checkOffers) {
      SpecialScene defaultScene = SpecialScene.NOT_SPECIAL_SCENE;
      SubscriptionType anyType = SubscriptionType.ANY;
      SpecialScene scene;
      PgcProductCacheData cacheData;
      Pair templateCache;
      PGCTemplateListData templateData;
      PGCPreCheckResult preCheckResult;
      resolve: {
         // The first pre-check result found at index 0, 1 or 2 decides the scene
         found: {
            // Lookups use ANY, so an entry's type set never hides its pre-check result.
            cacheData = this.getCache(key, 0, anyType);
            if (cacheData != null) {
               templateCache = cacheData.templateCache;
               if (templateCache != null) {
                  templateData = (PGCTemplateListData) templateCache.getSecond();
                  if (templateData != null) {
                     preCheckResult = templateData.preCheckResult;
                     if (preCheckResult != null) {
                        break found;
                     }
                  }
               }
            }

            // Reached only when index 0 gives no result; for example, with index 0 missing and
            // index 1 holding status 2, the scene for status 2 is chosen.
            cacheData = this.getCache(key, 1, anyType);
            if (cacheData != null) {
               templateCache = cacheData.templateCache;
               if (templateCache != null) {
                  templateData = (PGCTemplateListData) templateCache.getSecond();
                  if (templateData != null) {
                     preCheckResult = templateData.preCheckResult;
                     if (preCheckResult != null) {
                        break found;
                     }
                  }
               }
            }

            // Index 2 is the last try, so any missing link from here on settles on the default
            // scene directly.
            cacheData = this.getCache(key, 2, anyType);
            if (cacheData == null) {
               scene = defaultScene;
               break resolve;
            }

            templateCache = cacheData.templateCache;
            if (templateCache == null) {
               scene = defaultScene;
               break resolve;
            }

            templateData = (PGCTemplateListData) templateCache.getSecond();
            if (templateData == null) {
               scene = defaultScene;
               break resolve;
            }

            preCheckResult = templateData.preCheckResult;
            if (preCheckResult == null) {
               scene = defaultScene;
               break resolve;
            }
         }

         Integer status = preCheckResult.status;
         if (status != null) {
            if (status.intValue() == 2) {
               scene = SpecialScene.INCORRECT_GP_ACCOUNT;
            } else if (status.intValue() == 1) {
               scene = SpecialScene.INCORRECT_TIKTOK_OR_GP_ACCOUNT;
            } else {
               scene = defaultScene;
            }
         } else {
            scene = defaultScene;
         }
      }

      // Only a blocking scene with checkOffers set goes further: if the index-0
      // NORMAL_SUBSCRIPTION products for templateKey include a user offer, the default scene
      // replaces it.
      if (ViewSceneUtilsHolder.isBlockingScene(scene) && checkOffers) {
         PgcProductCacheData normalCache = INSTANCE.getCache(key, 0, SubscriptionType.NORMAL_SUBSCRIPTION);
         Map templates;
         List products;
         // Each missing link (no entry, no templates map, no list for templateKey) falls back to
         // an empty list, so hasUserOffer always gets a non-null list.
         if (normalCache == null || (templates = normalCache.templates) == null || (products = (List) templates.get(templateKey)) == null) {
            products = new ArrayList<>();
         }

         if (SubPayStatusUtils.hasUserOffer(templateKey, products)) {
            return defaultScene;
         }
      }

      return scene;
   }

   /**
    * Withdraws one type so getCache stops serving the entry for it; the entry and its templates
    * stay, ANY lookups still find it, and a missing entry is ignored.
    */
   public final void removeType(String key, int index, SubscriptionType type) {
      String cacheKey = buildKey(index, key);
      PgcProductCacheData cacheData = templateCaches.get(cacheKey);
      if (cacheData == null) {
         return;
      }

      cacheData.types.remove(type);
   }
}
