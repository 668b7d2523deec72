/*
 * Wraps one play-info response and answers stream questions from it: which urls to play, which
 * format to pick, and what bitrate, gop, codec and size each resolution has. The data section maps
 * a resolution to main and backup source objects, each holding per-format urls and an sdk_params
 * JSON string. The common section supplies ABR lists, query parameters, a default resolution and
 * shared sdk params, which are merged under each source's own values. getStreamUrlForResolution is
 * the hub: for a concrete resolution it picks a format and returns one url, and for "auto" it
 * calls itself once per listed resolution to build adaptation-set JSON. Results are memoized in
 * fields (query strings, merged params, stream stats, ABR list, adaptation set), several only
 * while pendingWidth is 1, and nothing here empties them.
 */
package app.ui;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigStore {
   /**
    * The response's "common" section; while it is null, auto info and query items are unavailable.
    */
   public JSONObject common;
   public Map<String, List<HttpDnsIp>> nodeInfos;
   public JSONObject sharpInfo;
   public JSONObject data;
   public JSONObject vqscoreInfo;
   public String defaultResolution;
   /**
    * When positive, replaces the reported bitrate of the "origin" resolution in getBitrateInfo and
    * in the adaptation set.
    */
   public long originBitrate = -1L;
   /**
    * Per-resolution values copied from merged sdk params by cacheBitrateInfo; read before the sdk
    * params by the bitrate, gop, fast-open, codec and format lookups.
    */
   public Map<String, StreamStats> streamStats;
   /**
    * Query strings built by getQueryItems, keyed by "query" or "main_backup_query:<sourceType>";
    * empty results are stored but not served back.
    */
   public final Map<String, String> queryCache = new HashMap<>();
   /**
    * Resolutions already found in data; filled and consulted by isSourceAvailable only while
    * pendingWidth is 1.
    */
   public final HashSet<String> supportedSources = new HashSet<>();
   /**
    * Merged sdk params keyed by buildCacheKey, shared by getMergedStreamInfo and getSdkParams, so
    * both hand out the same instance for a key.
    */
   public HashMap<String, JSONObject> mergedSdkParams;
   /**
    * Serialized merged params per buildCacheKey; filled only when commonSdkParams is present.
    */
   public HashMap<String, String> sdkParamsStrings;
   public JSONObject bitrateInfo;
   public JSONObject altInfo;
   public JSONObject bitrateCache;
   public JSONObject sourceInfo;
   public JSONObject pendingInfo;
   public JSONObject commonSdkParams;
   public JSONObject rootInfo;
   public JSONObject sourceConfig;
   public JSONObject backupQueryInfo;
   public JSONObject backupInfo;
   public JSONObject extraInfo;
   public JSONObject overrideInfo;
   /**
    * JSON text of the first ABR list isInSupportedList managed to read; once set it answers for
    * every source type.
    */
   public String cachedAbrList;
   public String cachedSourceFormat;
   public String cachedSourceType;
   /**
    * Last format chosen for a concrete resolution; while abrBuildFlag is 1 it is reused for every
    * resolution of the adaptation set being built.
    */
   public String cachedSuggestFormat = "";
   /**
    * Last built adaptation set, reused while the format and source match cachedSourceFormat and
    * cachedSourceType and no switch rebuild is requested.
    */
   public JSONObject cachedAdaptationSet;
   /**
    * Extra query text added to each adaptation-set url, separate from the common query items.
    */
   public String queryString;
   public String defaultSourceType = "main";
   /**
    * Selects the scheme rewriteUrl writes: quic, tls, tcp, h2 or h2q; empty or any other value
    * leaves the scheme as it is.
    */
   public String protocol = "";
   /**
    * Port rewriteUrl writes after ".com"; empty leaves the port alone.
    */
   public String portOverride = "";
   /**
    * Resolution isInSupportedList still accepts, when the caller passes es true, even if the ABR
    * list lacks it.
    */
   public String fallbackSource = "";
   public String spareText = "";
   public String spareLabel = "";
   /**
    * Used with signature: when the host key UrlUtils7.getHostKey gives for a url equals signature,
    * the url host is rewritten with this value; empty or "none" turns that off.
    */
   public String signType;
   public String defaultProtocol = "h2q";
   public String signature;
   public String appId = "none";
   public String lastSourceType = "";
   public String sdkBuild = "1.0.105.5";
   /**
    * Milliseconds the last successful adaptation-set build took; -1 until one succeeds.
    */
   public long buildDurationMs = -1L;
   public long maxGopDuration = -1L;
   public long lastUpdateTime = -1L;
   public boolean useAltPath;
   /**
    * Set by sanitizeDrmEntries when any main or backup source has both a widevine license url and
    * a cmaf url; turns format suggestions into cmaf and enables the L3 list filter.
    */
   public boolean hasDrm = false;
   public boolean useAltStream = false;
   public boolean useSwitchLimit;
   public float bandwidthFactor = 0.33F;
   /**
    * When not -1, getFastOpenDuration returns it for every available resolution.
    */
   public int fixedFastOpenDuration = -1;
   public int abrMode;
   public int abrMode2;
   public int qualityLevel;
   public int qualityIndex;
   /**
    * 1 only during an adaptation-set build started with pendingWidth 1; makes the concrete lookups
    * reuse cachedSuggestFormat.
    */
   public int abrBuildFlag = 0;
   public int abrFlag;
   public int cacheHits;
   public int minSideSetting;
   /**
    * Short-side bounds isWithinShortSideRange applies to play types 21 and 23 when
    * shortSideFilterOn is non-zero; a bound of 0 is ignored.
    */
   public int maxShortSide = 0;
   public int minShortSide = 0;
   public int shortSideFilterOn = 0;
   public int retryLimit;
   public int retryCount;
   public int spareLimitA;
   public int spareLimitB = -1;
   public int spareCounter = -1;
   public int cacheMisses = -1;
   public int suggestedHeight = -1;
   public int defaultMaxHeight = 1080;
   /**
    * Set to 1 once a source's sdk params have been merged with non-empty common params; nothing
    * here resets it.
    */
   public int mergeFlag = 0;
   /**
    * Bit 1 sends a cmaf choice back to the fallback format; bit 2 forces flv.
    */
   public int flags;
   /**
    * When 1, the default, enables the supportedSources, streamStats and suggest-format caches.
    */
   public int pendingWidth = 1;
   public int pendingHeight = 0;
   /**
    * 1 forces flv for concrete resolutions, after the cmaf check.
    */
   public int forceFlv;
   /**
    * 1 makes concrete lookups use the format named by sourceType instead of the suggested one.
    */
   public int forceMainFormat;
   /**
    * Window checked by isResolutionAllowed, with the longer side against the width bounds and the
    * shorter side against the height bounds.
    */
   public int minWidth;
   public int maxWidth;
   public int minHeight;
   public int maxHeight;
   /**
    * Limits for isWithinMaxLimits, and the switch pair that replaces the window above in
    * isResolutionAllowed when useSwitchLimit is on.
    */
   public int maxWidthLimit;
   public int maxWidthSwitch;
   public int maxHeightLimit;
   public int maxHeightSwitch;
   /**
    * Forces tsl for concrete resolutions; it wins over every other format rule.
    */
   public boolean forceTsl;

   /**
    * A JSONException stops the remaining parsing steps but the object is still built, with the
    * field defaults above and flags cleared.
    */
   public ConfigStore(JSONObject root) {
      super();

      try {
         this.data = JSONObjectProtectorUtils.getJSONObject(root, "data");
         // sanitizeDrmEntries iterates this.data, so data must be assigned first; it sets hasDrm
         // as a side effect.
         this.sanitizeDrmEntries();
         if (root.has("common")) {
            this.common = JSONObjectProtectorUtils.getJSONObject(root, "common");
         }

         if (root.has("node_infos")) {
            this.nodeInfos = HttpDnsIp.parseIpMap(JSONObjectProtectorUtils.getJSONObject(root, "node_infos"));
         }

         JSONObject json = this.common;
         if (json != null) {
            JSONObject mAutoInfo;
            if (json.has("auto")) {
               mAutoInfo = this.common.optJSONObject("auto");
               // defaultResolution must be non-empty for "auto" requests to be answered; see
               // isAutoWithDefault.
               if (mAutoInfo != null && mAutoInfo.has("default")) {
                  this.defaultResolution = mAutoInfo.optString("default");
                  StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("mDefaultResolution: ").append(this.defaultResolution));
                  LogFlusher.flush();
               }
            }

            if (this.common.has("app_id")) {
               this.appId = this.common.optString("app_id");
            }

            if (this.common.has("vqscore_info")) {
               this.vqscoreInfo = this.common.optJSONObject("vqscore_info");
               if (this.vqscoreInfo != null) {
                  this.sharpInfo = this.vqscoreInfo.optJSONObject("sharp_info");
               }
            }

            if (this.common.has("common_sdk_params")) {
               this.commonSdkParams = this.common.optJSONObject("common_sdk_params");
            }
         }
      } catch (JSONException e) {
         ViewUtils5.logError(e);
      }

      // Runs outside the try, so the format override bits start cleared even when parsing fails.
      this.flags = 0;
   }

   // For DRM-protected sources, clears every entry except the license urls, the cmaf url and the sdk params.
   public final void sanitizeDrmEntries() {
      try {
         Iterator<String> keysIterator = this.data.keys();

         while(keysIterator.hasNext()) {
            String key = keysIterator.next();
            JSONObject protocol = this.data.optJSONObject(key);
            if (protocol != null) {
               // Only the main and backup sources are checked; other keys under a resolution stay
               // untouched.
               String[] sourceKeys = new String[]{"main", "backup"};

               for(int i = 0; i < sourceKeys.length; ++i) {
                  String sourceKey = sourceKeys[i];
                  if (protocol.has(sourceKey)) {
                     JSONObject sourceInfo = protocol.optJSONObject(sourceKey);
                     if (sourceInfo != null && sourceInfo.has("drm_license_urls") && sourceInfo.has("cmaf")) {
                        String cmafUrl = sourceInfo.optString("cmaf");
                        JSONObject drmUrls = sourceInfo.optJSONObject("drm_license_urls");
                        String widevineUrl = drmUrls != null ? drmUrls.optString("widevine") : null;
                        // Both urls must be non-empty; a license object without a widevine entry
                        // leaves the source as it is.
                        if (!TextUtils.isEmpty(widevineUrl) && !TextUtils.isEmpty(cmafUrl)) {
                           this.hasDrm = true;
                           Iterator<String> sourceInfoKeys = sourceInfo.keys();

                           while(sourceInfoKeys.hasNext()) {
                              String key2 = sourceInfoKeys.next();
                              // Values are replaced with empty strings rather than removed, so
                              // has() checks still succeed while url reads get ""; sdk_params is
                              // kept so bitrate and size lookups keep working.
                              if (!"drm_license_urls".equals(key2) && !"cmaf".equals(key2) && !"sdk_params".equals(key2)) {
                                 sourceInfo.put(key2, "");
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      } catch (JSONException e) {
         ViewUtils5.logError(e);
      }

   }

   /**
    * Returns the sourceInfo field as it is, null when unset.
    */
   public final JSONObject getSourceInfo() {
      return this.sourceInfo != null ? this.sourceInfo : null;
   }

   /**
    * ABR description for a source type: common.main_backup_auto.<sourceType> when present, else
    * common.auto; null when common is null or neither section exists.
    */
   public final JSONObject getAutoInfo(String sourceType) {
      if (this.common == null) {
         return null;
      } else {
         try {
            JSONObject obj = null;
            JSONObject autoInfo;
            if (this.common.has("main_backup_auto")) {
               autoInfo = JSONObjectProtectorUtils.getJSONObject(this.common, "main_backup_auto");
               if (autoInfo.has(sourceType)) {
                  obj = JSONObjectProtectorUtils.getJSONObject(autoInfo, sourceType);
                  StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("abr info - using common->main_backup_auto->").append(sourceType));
                  LogFlusher.flush();
               }
            }

            if (obj == null) {
               if (!this.common.has("auto")) {
                  return null;
               }

               autoInfo = JSONObjectProtectorUtils.getJSONObject(this.common, "auto");
               LogFlusher.flush();
               // On DRM content with widevine security level L3 the list is narrowed to lenient
               // DRM resolutions; filterAbrList edits the object held in common, so the narrowing
               // stays for later calls.
               if (this.hasDrm) {
                  WidevineSupportChecker.isWidevineSupported();
                  if ("L3".equals(WidevineSupportChecker.securityLevel)) {
                     autoInfo = this.filterAbrList(autoInfo);
                  }
               }

               obj = autoInfo;
            }

            return obj;
         } catch (JSONException e) {
            ViewUtils5.logError(e);
            return null;
         }
      }
   }

   /**
    * Keeps, in their original order, only list entries that are lenient DRM resolutions of the
    * main source, or of the backup source when main has none. Example: list
    * ["480p","720p","1080p"] with lenient main resolutions {"480p","720p"} becomes
    * ["480p","720p"]. When nothing survives, list becomes JSONObject.NULL, so a later
    * optJSONArray("list") gives null. The object passed in is edited and returned.
    */
   public final JSONObject filterAbrList(JSONObject autoInfo) {
      if (autoInfo != null && autoInfo.has("list")) {
         JSONArray abrList = autoInfo.optJSONArray("list");
         if (abrList == null) {
            return autoInfo;
         } else {
            try {
               List<String> drmMainSources = this.getDrmSources("main", true);
               if (drmMainSources.isEmpty()) {
                  drmMainSources = this.getDrmSources("backup", true);
               }

               JSONArray supportedArb = null;
               if (!drmMainSources.isEmpty()) {
                  HashSet<String> drmSourceSet = new HashSet<>(drmMainSources);
                  supportedArb = new JSONArray();

                  for(int i = 0; i < abrList.length(); ++i) {
                     String source = abrList.optString(i, (String)null);
                     if (source != null && drmSourceSet.contains(source)) {
                        supportedArb.put(source);
                     }
                  }
               }

               StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("abrList=").append(abrList).append(", supportedArbList=").append(supportedArb));
               LogFlusher.flush();
               if (supportedArb != null && supportedArb.length() > 0) {
                  autoInfo.put("list", supportedArb);
               } else {
                  autoInfo.put("list", JSONObject.NULL);
               }
            } catch (JSONException e) {
               ViewUtils5.logError(e);
            }

            return autoInfo;
         }
      } else {
         return autoInfo;
      }
   }

   /**
    * Collects every valid url of one source type across all resolutions, each with the common
    * query items appended; null for an empty type or empty data. Non-url values such as the
    * sdk_params text, and entries blanked by sanitizeDrmEntries, fail URLUtil.isValidUrl and are
    * skipped. Order follows data's key iteration.
    */
   public final ArrayList<String> getPlayUrls(String sourceType) {
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getPlayURLs - invoked - ").append(sourceType));
      LogFlusher.flush();
      if (TextUtils.isEmpty(sourceType)) {
         return null;
      } else if (this.data != null && this.data.length() > 0) {
         // Computed once before the loop, since the query items depend only on the source type.
         String queryItems = this.getQueryItems(sourceType);
         ArrayList<String> urls = new ArrayList<>();
         Iterator<String> iterator = this.data.keys();

         while(true) {
            String resolution;
            JSONObject sourceObj;
            // The nested loops skip empty keys and resolutions whose value is not a JSON object.
            do {
               do {
                  if (!iterator.hasNext()) {
                     return urls;
                  }

                  resolution = iterator.next();
               } while(TextUtils.isEmpty(resolution));

               sourceObj = this.data.optJSONObject(resolution);
            } while(sourceObj == null);

            sourceObj = sourceObj.optJSONObject(sourceType);
            if (sourceObj != null) {
               Iterator<String> sourceIterator = sourceObj.keys();

               while(sourceIterator.hasNext()) {
                  String key2 = sourceIterator.next();
                  if (!TextUtils.isEmpty(key2)) {
                     String url = sourceObj.optString(key2);
                     if (URLUtil.isValidUrl(url)) {
                        if (queryItems != null && !queryItems.equals("")) {
                           String urlQuery = queryItems;
                           int questionMarkIndex = url.indexOf("?");
                           if (questionMarkIndex == -1) {
                              urlQuery = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("?").append(queryItems.substring(1)));
                           } else if (questionMarkIndex == url.length() - 1) {
                              urlQuery = queryItems.substring(1);
                           }

                           url = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(url).append(urlQuery));
                        }

                        urls.add(url);
                     }
                  }
               }
            }
         }
      } else {
         return null;
      }
   }

   /**
    * Builds "&key=value" pairs from common.main_backup_query.<sourceType>, else common.query, with
    * keys and values url-encoded as UTF-8, so {"a":"1 2"} gives "&a=1+2". Only "main" and "backup"
    * are accepted; any other type, a null common, or no query section gives null.
    */
   public final String getQueryItems(String sourceType) {
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getQueryItems - invoked - ").append(sourceType));
      LogFlusher.flush();
      if (!TextUtils.equals(sourceType, "main") && !TextUtils.equals(sourceType, "backup")) {
         StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getQueryItems - bad sourceType - ").append(sourceType));
         LogFlusher.flush();
         return null;
      } else if (this.common == null) {
         StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getQueryItems - mCommonInfo null - ").append(sourceType));
         LogFlusher.flush();
         return null;
      } else {
         boolean useMainBackupQuery = this.common.has("main_backup_query");
         // When main_backup_query exists the cache key stays per source type, even if the text
         // ends up coming from the plain query section.
         String cacheKey = useMainBackupQuery ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("main_backup_query:").append(sourceType)) : "query";
         String queryString = this.queryCache.get(cacheKey);
         // An empty cached string is not served, so an empty query section is rebuilt on each
         // call.
         if (!TextUtils.isEmpty(queryString)) {
            ViewUtils5.logFormat("getQueryItems - query combination cached - %s - %s", new Object[]{sourceType, queryString});
            LogFlusher.flush();
            return queryString;
         } else {
            StringBuilder queryParams = new StringBuilder();

            try {
               JSONObject queryParamsObj = null;
               JSONObject json;
               if (useMainBackupQuery) {
                  json = JSONObjectProtectorUtils.getJSONObject(this.common, "main_backup_query");
                  if (json.has(sourceType)) {
                     queryParamsObj = JSONObjectProtectorUtils.getJSONObject(json, sourceType);
                     ViewUtils5.logFormat("query - using common->main_backup_query->%s - %s", new Object[]{sourceType, queryParamsObj});
                     LogFlusher.flush();
                  }
               }

               if (queryParamsObj == null) {
                  if (!this.common.has("query")) {
                     return null;
                  }

                  queryParamsObj = JSONObjectProtectorUtils.getJSONObject(this.common, "query");
                  ViewUtils5.logFormat("query - using common->query - %s", new Object[]{queryParamsObj});
                  LogFlusher.flush();
               }

               Iterator<String> keys = queryParamsObj.keys();

               while(keys.hasNext()) {
                  String key = keys.next();
                  String value = JSONObjectProtectorUtils.getString(queryParamsObj, key);
                  String encodedKey = URLEncoder.encode(key, "UTF-8");
                  String encodedValue = URLEncoder.encode(value, "UTF-8");
                  queryParams.append("&");
                  queryParams.append(encodedKey);
                  queryParams.append("=");
                  queryParams.append(encodedValue);
               }

               queryString = queryParams.toString();
               this.queryCache.put(cacheKey, queryString);
               return queryString;
            } catch (JSONException | UnsupportedEncodingException e) {
               ViewUtils5.logError(e);
               return null;
            }
         }
      }
   }

   // Shorter side of the "resolution" sdk param ("WxH") of the main source, else the backup source; -1 if unknown.
   public final int getShortSide(String resolution) {
      try {
         // optString gives the resolution object's JSON text, which is parsed again only to check
         // for main and backup.
         String resolutionJson = this.data.optString(resolution);
         if (!TextUtils.isEmpty(resolutionJson)) {
            JSONObject resolutionObj = new JSONObject(resolutionJson);
            JSONObject sdkParams;
            if (resolutionObj.has("main")) {
               sdkParams = this.getSdkParams(resolution, "main");
            } else {
               if (!resolutionObj.has("backup")) {
                  return -1;
               }

               sdkParams = this.getSdkParams(resolution, "backup");
            }

            if (sdkParams != null) {
               String size = sdkParams.optString("resolution");
               if (!TextUtils.isEmpty(size) && size.contains("x")) {
                  // Example: "1280x720" splits into 1280 and 720 and yields 720; portrait
                  // "720x1280" also yields 720.
                  String[] splits = size.split("x");
                  if (splits != null && splits.length >= 2) {
                     return Math.min(CastIntegerProtector.parseInt(splits[0]), CastIntegerProtector.parseInt(splits[1]));
                  }

                  return -1;
               }
            }
         }
      } catch (JSONException e) {
         ViewUtils5.logError(e);
      }

      return -1;
   }

   /**
    * Parses the source's sdk_params and, when common_sdk_params holds a non-empty entry for this
    * source type, lays the source values over it: common {"a":1,"b":2} with source {"b":3} gives
    * {"a":1,"b":3}. Results are cached per buildCacheKey even without common params, and
    * getSdkParams shares that cache. Null when the resolution is absent; new JSONObject throws
    * JSONException for an empty or malformed sdk_params.
    */
   public final JSONObject getMergedStreamInfo(String resolution, String sourceType) throws JSONException {
      if (!this.isSourceAvailable(resolution)) {
         return null;
      } else {
         if (this.mergedSdkParams == null) {
            this.mergedSdkParams = new HashMap<>();
         }

         String cacheKey = buildCacheKey(resolution, sourceType);
         JSONObject builtInfo = this.mergedSdkParams.get(cacheKey);
         if (builtInfo != null) {
            return builtInfo;
         } else {
            JSONObject sourceObj = JSONObjectProtectorUtils.getJSONObject(JSONObjectProtectorUtils.getJSONObject(this.data, resolution), sourceType);
            String sdkParamsStr = sourceObj.optString("sdk_params");
            builtInfo = new JSONObject(sdkParamsStr);
            if (this.commonSdkParams != null) {
               try {
                  JSONObject commonParams = null;
                  // The common entry is read as text and parsed, giving a fresh object each time,
                  // so filling it with source values leaves commonSdkParams unchanged.
                  if (TextUtils.equals("main", sourceType) && this.commonSdkParams.has("main")) {
                     commonParams = new JSONObject(this.commonSdkParams.optString("main"));
                  } else if (TextUtils.equals("backup", sourceType) && this.commonSdkParams.has("backup")) {
                     commonParams = new JSONObject(this.commonSdkParams.optString("backup"));
                  }
                  if (commonParams != null && commonParams.length() > 0) {
                     this.mergeFlag = 1;
                     Iterator<String> keys = builtInfo.keys();
                     while (keys.hasNext()) {
                        String key = keys.next();
                        commonParams.put(key, builtInfo.opt(key));
                     }
                     builtInfo = commonParams;
                  }
               } catch (Throwable t) {
                  StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("merge error: ").append(t.toString()));
                  LogFlusher.flush();
               }
            }
            this.mergedSdkParams.put(cacheKey, builtInfo);
            return builtInfo;
         }
      }
   }

   /**
    * Without common params it returns the raw sdk_params text, unparsed and uncached; otherwise it
    * serializes the merged object once per key and caches the text.
    */
   public final String getSdkParamsString(String resolution, String sourceType) throws JSONException {
      if (!this.isSourceAvailable(resolution)) {
         return null;
      } else if (this.commonSdkParams == null) {
         return JSONObjectProtectorUtils.getJSONObject(JSONObjectProtectorUtils.getJSONObject(this.data, resolution), sourceType).optString("sdk_params");
      } else {
         if (this.sdkParamsStrings == null) {
            this.sdkParamsStrings = new HashMap<>();
         }

         String cacheKey = buildCacheKey(resolution, sourceType);
         String sdkParamsOverride = this.sdkParamsStrings.get(cacheKey);
         if (sdkParamsOverride != null) {
            return sdkParamsOverride;
         } else {
            JSONObject info = this.getMergedStreamInfo(resolution, sourceType);
            if (info == null) {
               return null;
            } else {
               sdkParamsOverride = ViewUtils5.toJsonString(info);
               this.sdkParamsStrings.put(cacheKey, sdkParamsOverride);
               return sdkParamsOverride;
            }
         }
      }
   }

   /**
    * Same merge and same cache as getMergedStreamInfo, except that without common params it parses
    * a fresh object on each call and caches nothing, so edits to that object do not persist.
    */
   public final JSONObject getSdkParams(String resolution, String sourceType) throws JSONException {
      if (!this.isSourceAvailable(resolution)) {
         return null;
      } else if (this.commonSdkParams == null) {
         return new JSONObject(JSONObjectProtectorUtils.getJSONObject(JSONObjectProtectorUtils.getJSONObject(this.data, resolution), sourceType).optString("sdk_params"));
      } else {
         if (this.mergedSdkParams == null) {
            this.mergedSdkParams = new HashMap<>();
         }

         JSONObject builtInfo = this.mergedSdkParams.get(buildCacheKey(resolution, sourceType));
         if (builtInfo != null) {
            return builtInfo;
         } else {
            JSONObject js = JSONObjectProtectorUtils.getJSONObject(JSONObjectProtectorUtils.getJSONObject(this.data, resolution), sourceType);
            String sdkParams = js.optString("sdk_params");
            builtInfo = new JSONObject(sdkParams);
            JSONObject mergeJson = null;
            if (this.commonSdkParams != null) {
               try {
                  if (TextUtils.equals("main", sourceType) && this.commonSdkParams.has("main")) {
                     mergeJson = new JSONObject(this.commonSdkParams.optString("main"));
                  } else if (TextUtils.equals("backup", sourceType) && this.commonSdkParams.has("backup")) {
                     mergeJson = new JSONObject(this.commonSdkParams.optString("backup"));
                  }

                  if (mergeJson != null && mergeJson.length() > 0) {
                     this.mergeFlag = 1;
                     Iterator<String> keys = builtInfo.keys();

                     while(keys.hasNext()) {
                        String key = keys.next();
                        mergeJson.put(key, builtInfo.opt(key));
                     }

                     builtInfo = mergeJson;
                  }
               } catch (Throwable e) {
                  StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("merge error: ").append(e.toString()));
                  LogFlusher.flush();
               }
            }

            this.mergedSdkParams.put(buildCacheKey(resolution, sourceType), builtInfo);
            return builtInfo;
         }
      }
   }

   /**
    * Joins the parts with "###", so "720p" and "main" give "720p###main".
    */
   public static String buildCacheKey(String resolution, String sourceType) {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(resolution).append("###").append(sourceType));
   }

   public final String appendQueryItems(String playUrl, String sourceType) {
      LogFlusher.flush();
      if (!TextUtils.isEmpty(playUrl)) {
         String queryItems = this.getQueryItems(sourceType);
         if (queryItems != null && !queryItems.equals("")) {
            int questionMarkIndex = playUrl.indexOf("?");
            if (questionMarkIndex == -1) {
               queryItems = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("?").append(queryItems.substring(1)));
            } else if (questionMarkIndex == playUrl.length() - 1) {
               queryItems = queryItems.substring(1);
            }

            playUrl = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(playUrl).append(queryItems));
         }
      }

      return playUrl;
   }

   /**
    * True when data holds a JSON object for the resolution. With pendingWidth 1 every hit is
    * remembered in supportedSources, and later answers for that resolution come from the set
    * without reading data.
    */
   public final boolean isSourceAvailable(String resolution) {
      if (this.data != null && !TextUtils.isEmpty(resolution)) {
         if (this.pendingWidth == 1 && !this.supportedSources.isEmpty() && this.supportedSources.contains(resolution)) {
            return true;
         } else if (this.data.optJSONObject(resolution) != null) {
            if (this.pendingWidth == 1) {
               this.supportedSources.add(resolution);
            }

            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Only the exact key "auto" with a known default resolution qualifies; lookups then substitute
    * defaultResolution.
    */
   public final boolean isAutoWithDefault(String resolution) {
      return !TextUtils.isEmpty(resolution) && resolution.equals("auto") && !TextUtils.isEmpty(this.defaultResolution);
   }

   /**
    * For a concrete resolution, returns the url of the chosen format from
    * data[resolution][mainSource] plus common query items; for "auto", returns adaptation-set JSON
    * text built over every supported resolution. sourceType names the fallback format, and
    * enableSwitch only changes the "auto" build.
    */
   public final String getStreamUrlForResolution(String resolution, String sourceType, String mainSource, boolean enableSwitch) {
      ViewUtils5.logFormat("getStreamUrlForResolution - invoked - %s %s %s", new Object[]{resolution, sourceType, mainSource});
      LogFlusher.flush();
      if (TextUtils.isEmpty(resolution) || !resolution.equals("auto")) {
         if (!this.isSourceAvailable(resolution)) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("resolution not supported - ").append(resolution));
            LogFlusher.flush();
            return null;
         }

         String fallbackFormat = sourceType;
         String suggestFormat;
         JSONObject ret = null;

         try {
            // During an adaptation-set build the first resolution's format is reused for every
            // later one, so all representations share one format.
            if (this.abrBuildFlag == 1 && !TextUtils.isEmpty(this.cachedSuggestFormat)) {
               suggestFormat = this.cachedSuggestFormat;
               ret = JSONObjectProtectorUtils.getJSONObject(JSONObjectProtectorUtils.getJSONObject(this.data, resolution), mainSource);
            } else if (this.pendingWidth == 1 && this.streamStats != null && this.streamStats.containsKey(resolution)) {
               StreamStats stats = this.streamStats.get(resolution);
               if (stats != null && !TextUtils.isEmpty(stats.suggestFormat)) {
                  suggestFormat = stats.suggestFormat;
                  if (this.hasDrm) {
                     suggestFormat = "cmaf";
                  }

                  this.cachedSuggestFormat = suggestFormat;
               } else {
                  suggestFormat = null;
               }

               ret = JSONObjectProtectorUtils.getJSONObject(JSONObjectProtectorUtils.getJSONObject(this.data, resolution), mainSource);
            } else {
               suggestFormat = null;
            }

            // Stats without a format, or no stats, fall through to mainSource's sdk params; ret is
            // read again there and stays null when the resolution lacks mainSource, which makes
            // the result null.
            if (TextUtils.isEmpty(suggestFormat)) {
               JSONObject resolutionObj = new JSONObject(this.data.optString(resolution));
               if (resolutionObj.has(mainSource)) {
                  ret = new JSONObject(resolutionObj.optString(mainSource));
                  if (this.abrBuildFlag == 1 && !TextUtils.isEmpty(this.cachedSuggestFormat)) {
                     suggestFormat = this.cachedSuggestFormat;
                  } else {
                     JSONObject streamInfo = this.getSdkParams(resolution, mainSource);
                     if (streamInfo != null && streamInfo.has("SuggestFormat")) {
                        suggestFormat = streamInfo.optString("SuggestFormat");
                     }

                     if (this.hasDrm) {
                        suggestFormat = "cmaf";
                     }

                     this.cachedSuggestFormat = suggestFormat;
                  }
               }
            }
         } catch (JSONException e) {
            ViewUtils5.logError(e);
            suggestFormat = null;
         }

         // The fallback is the requested type itself, except "avph", which maps to "flv".
         if ("avph".equals(sourceType)) {
            fallbackFormat = "flv";
         }

         if (suggestFormat == null || suggestFormat.equals("") || suggestFormat.equals("avph")) {
            suggestFormat = fallbackFormat;
         }

         // Groups as (flag bit 1 and cmaf) or forceMainFormat; either sends the choice back to the
         // fallback. Example: sourceType "avph", suggestion "cmaf", flags 1 gives "flv".
         if ((this.flags & 1) > 0 && suggestFormat.equals("cmaf") || this.forceMainFormat == 1) {
            suggestFormat = fallbackFormat;
         }

         // flv forcing comes after the cmaf check and tsl after it, so tsl wins over both.
         if (this.forceFlv == 1 || (this.flags & 2) > 0) {
            suggestFormat = "flv";
         }

         if (TextUtils.equals(fallbackFormat, "tsl") || this.forceTsl) {
            LogFlusher.flush();
            suggestFormat = "tsl";
         }

         // optString gives "" for a format the source lacks, which appendQueryItems returns
         // unchanged.
         return this.appendQueryItems(ret != null ? ret.optString(suggestFormat == null || !suggestFormat.equals("avph") ? suggestFormat : "flv") : null, mainSource);
      } else if (TextUtils.isEmpty(this.defaultResolution)) {
         LogFlusher.flush();
         return null;
      } else {
         // Auto branch: builds
         // {"version":"1.0","adaptationSet":{"gopDuration","defaultAbrPts","representation":[...]}}
         // or returns the cached text.
         String sign = this.signType;
         String uSign = this.signature;
         ViewUtils5.logFormat("getMPDForFormat - invoked - %s %s", new Object[]{sourceType, mainSource});
         LogFlusher.flush();
         String anotherSourceType = null;
         if (TextUtils.equals("main", mainSource)) {
            anotherSourceType = "backup";
         } else if (TextUtils.equals("backup", mainSource)) {
            anotherSourceType = "main";
         }

         // With the feature flag on and mainSource being main or backup, each representation may
         // get a twin from the other source.
         boolean swDemotion = false;
         if (FeatureFlags122.isFlagEnabled() && anotherSourceType != null) {
            swDemotion = true;
         }

         // Rebuilds when a switch rebuild is asked for, nothing is cached, or the format or source
         // differs from the cached build; otherwise the cached text is returned as is.
         if (enableSwitch || this.cachedAdaptationSet == null || this.cachedAdaptationSet.length() <= 0 || !TextUtils.equals(sourceType, this.cachedSourceFormat) || !TextUtils.equals(mainSource, this.cachedSourceType)) {
            long start = System.currentTimeMillis();
            if (this.data == null || this.data.length() <= 0) {
               return null;
            }

            JSONObject native_jo = new JSONObject();
            Iterator<String> iterator = this.data.keys();

            try {
               ArrayList<JSONObject> representations = new ArrayList<>();
               JSONObject arbMPD = new JSONObject();
               if (this.bitrateCache == null) {
                  this.bitrateCache = new JSONObject();
               }

               // Makes the recursive per-resolution calls reuse cachedSuggestFormat; reset to 0
               // after the loop.
               if (this.pendingWidth == 1) {
                  this.abrBuildFlag = 1;
               }

               long defaultAbrPts = -1L;
               long gopVal = 0L;
               int idx = 0;

               while(iterator.hasNext()) {
                  String quality = iterator.next();
                  // Keys outside the ABR list are skipped unless they equal fallbackSource.
                  if (this.isInSupportedList(quality, mainSource, true)) {
                     String url1 = this.getStreamUrlForResolution(quality, sourceType, mainSource, enableSwitch);
                     if (url1 != null) {
                        JSONObject si1 = new JSONObject();
                        si1.put("id", idx);
                        si1.put("format", sourceType);
                        // bitrateCache records the bitrate of each representation from mainSource,
                        // keyed by resolution; twins are not recorded.
                        if (quality.equals("origin") && this.originBitrate > 0L) {
                           si1.put("bitrate", this.originBitrate);
                           this.bitrateCache.put(quality, this.originBitrate);
                        } else {
                           long bitVal = this.getBitrate(quality, mainSource);
                           si1.put("bitrate", bitVal);
                           this.bitrateCache.put(quality, bitVal);
                        }

                        si1.put("qualityType", quality);
                        si1.put("hidden", 0);
                        // Only the default resolution's entry from mainSource is preselected;
                        // twins are set to 0.
                        si1.put("defaultSelect", this.defaultResolution.equals(quality) ? 1 : 0);
                        if (swDemotion) {
                           si1.put("sourceType", mainSource);
                        }

                        int index;
                        // queryString goes after "?" when the url has none and after "&" when it
                        // already has a query; a url ending in "?" is left as it is.
                        if (!TextUtils.isEmpty(this.queryString)) {
                           index = url1.indexOf("?");
                           if (index == -1) {
                              url1 = url1 + "?" + this.queryString;
                           } else if (index != url1.length() - 1) {
                              url1 = url1 + "&" + this.queryString;
                           }
                        }

                        // With switching enabled, sources whose sdk params set
                        // ABREnableSwitchQuery to 1 get gearBW=-1, joined the same way.
                        if (enableSwitch) {
                           JSONObject sdkParams = this.getSdkParams(quality, mainSource);
                           if ((sdkParams != null ? sdkParams.optInt("ABREnableSwitchQuery", 0) : 0) == 1) {
                              index = url1.indexOf("?");
                              if (index == -1) {
                                 url1 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(url1).append("?gearBW=-1"));
                              } else if (index != url1.length() - 1) {
                                 url1 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(url1).append("&gearBW=-1"));
                              }
                           }
                        }

                        // Host rewriting with signType applies only when signing is configured and
                        // the url's host key equals signature; both paths go through rewriteUrl
                        // first.
                        if (TextUtils.isEmpty(sign) || sign.equals("none") || uSign == null || !UrlUtils7.getHostKey(url1).equals(uSign)) {
                           si1.put("url", this.rewriteUrl(url1));
                        } else {
                           si1.put("url", UrlUtils7.rewriteHost(this.rewriteUrl(url1), sign));
                        }

                        representations.add(si1);
                        // gop comes from the first resolution giving a non-zero value,
                        // defaultAbrPts from the first one giving anything but -1.
                        if (gopVal == 0L) {
                           gopVal = this.getGop(quality, mainSource);
                        }

                        if (defaultAbrPts == -1L) {
                           defaultAbrPts = this.getFastOpenDuration(quality, mainSource);
                        }

                        ++idx;
                        // The twin is added only when the other source has a url that differs from
                        // this source's, and ids stay consecutive: with two resolutions and twins,
                        // ids 0 and 1 belong to the first (this source, then the other), 2 and 3
                        // to the second.
                        if (swDemotion) {
                           swDemotion = true;
                           String url2 = this.getStreamUrlForResolution(quality, sourceType, anotherSourceType, enableSwitch);
                           if (!TextUtils.isEmpty(url2) && !TextUtils.equals(url2, this.getStreamUrlForResolution(quality, sourceType, mainSource, enableSwitch))) {
                              JSONObject si2 = new JSONObject(ViewUtils5.toJsonString(si1));
                              si2.put("id", idx);
                              si2.put("defaultSelect", 0);
                              si2.put("sourceType", anotherSourceType);
                              if (quality.equals("origin") && this.originBitrate > 0L) {
                                 si2.put("bitrate", this.originBitrate);
                              } else {
                                 si2.put("bitrate", this.getBitrate(quality, anotherSourceType));
                              }

                              if (!TextUtils.isEmpty(this.queryString)) {
                                 index = url2.indexOf("?");
                                 if (index == -1) {
                                    url2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(url2).append("?").append(this.queryString));
                                 } else if (index != url2.length() - 1) {
                                    url2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(url2).append("&").append(this.queryString));
                                 }
                              }

                              if (enableSwitch) {
                                 JSONObject sdkParams2 = this.getSdkParams(quality, anotherSourceType);
                                 if ((sdkParams2 != null ? sdkParams2.optInt("ABREnableSwitchQuery", 0) : 0) == 1) {
                                    index = url2.indexOf("?");
                                    if (index == -1) {
                                       url2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(url2).append("?gearBW=-1"));
                                    } else if (index != url2.length() - 1) {
                                       url2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(url2).append("&gearBW=-1"));
                                    }
                                 }
                              }

                              if (TextUtils.isEmpty(sign) || sign.equals("none") || uSign == null || !UrlUtils7.getHostKey(url2).equals(uSign)) {
                                 si2.put("url", this.rewriteUrl(url2));
                              } else {
                                 si2.put("url", UrlUtils7.rewriteHost(this.rewriteUrl(url2), sign));
                              }

                              representations.add(si2);
                              ++idx;
                           }
                        } else {
                           swDemotion = false;
                        }
                     }
                  }
               }

               // idx counts every representation added; 0 means no resolution yielded a url, and
               // null is returned.
               this.abrBuildFlag = 0;
               if (idx == 0) {
                  return null;
               }

               arbMPD.put("gopDuration", gopVal);
               if (defaultAbrPts != -1L) {
                  arbMPD.put("defaultAbrPts", defaultAbrPts);
               }

               arbMPD.put("representation", new JSONArray(representations));
               native_jo.put("version", "1.0");
               native_jo.put("adaptationSet", arbMPD);
               this.cachedAdaptationSet = native_jo;
               this.cachedSourceFormat = sourceType;
               this.cachedSourceType = mainSource;
            } catch (JSONException e) {
               ViewUtils5.logError(e);
            }

            // After a JSONException the previously cached set, if any, is returned;
            // buildDurationMs covers the time from start to here.
            JSONObject adaptationSet = this.cachedAdaptationSet;
            if (adaptationSet != null && adaptationSet.length() > 0) {
               this.buildDurationMs = System.currentTimeMillis() - start;
               return ViewUtils5.toJsonString(this.cachedAdaptationSet);
            } else {
               return null;
            }
         } else {
            return ViewUtils5.toJsonString(this.cachedAdaptationSet);
         }
      }
   }

   // Applies the port override after ".com" and swaps the url scheme according to the configured protocol.
   public final String rewriteUrl(String playUrl) {
      int comPos = playUrl.indexOf(".com");
      int portPos = playUrl.indexOf(".com:");
      StringBuilder urlBuilder2 = new StringBuilder(playUrl);
      if (!TextUtils.isEmpty(this.portOverride)) {
         if (portPos != -1) {
            int port = portPos + 4 + 1;

            int nextPos;
            for(nextPos = port + 1; nextPos < urlBuilder2.length() && urlBuilder2.charAt(nextPos) - 48 >= 0 && urlBuilder2.charAt(nextPos) - 48 <= 9; ++nextPos) {
            }

            urlBuilder2.replace(port, nextPos, this.portOverride);
         } else if (comPos != -1) {
            int vhostPos = playUrl.indexOf("vhost");
            // Without a port, ":<port>" is inserted right after the first ".com" unless "vhost"
            // appears before it.
            if (vhostPos == -1 || vhostPos > comPos) {
               urlBuilder2.insert(comPos + 4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(":").append(this.portOverride)));
            }
         }
      }

      playUrl = urlBuilder2.toString();
      StringBuilder urlBuilder1 = new StringBuilder(playUrl);
      // Everything before "://" is the scheme and is replaced whole: quic gives httpq, tls https,
      // tcp http, h2 and h2q httpx.
      int start = urlBuilder1.indexOf("://");
      if (!TextUtils.isEmpty(this.protocol)) {
         if (this.protocol.equals("quic")) {
            if (start != -1) {
               urlBuilder1.replace(0, start, "httpq");
            }
         } else if (this.protocol.equals("tls")) {
            if (start != -1) {
               urlBuilder1.replace(0, start, "https");
            }
         } else if (this.protocol.equals("tcp")) {
            if (start != -1) {
               urlBuilder1.replace(0, start, "http");
            }
         } else if ((this.protocol.equals("h2") || this.protocol.equals("h2q")) && start != -1) {
            urlBuilder1.replace(0, start, "httpx");
         }
      }

      return urlBuilder1.toString();
   }

   /**
    * First field of getBitrateInfo with play type -1, which skips the short-side filter; 0 when no
    * info comes back.
    */
   public final long getBitrate(String resolution, String sourceType) {
      BitrateInfo vod = this.getBitrateInfo(-1, resolution, sourceType);
      return vod != null ? vod.first : 0L;
   }

   /**
    * Fills a BitrateInfo: origin override first, then cached stats with a positive vbitrate, then
    * the merged sdk params. The last path returns null when the play type's short-side filter
    * rejects the resolution, and otherwise caches the values. Fields: first vbitrate, second
    * real-time bitrate, third its timestamp, fourth std and fifth pct (-1 when absent), sixth the
    * vpaas timestamp.
    */
   public final BitrateInfo getBitrateInfo(int playType, String resolution, String sourceType) {
      BitrateInfo vod = null;
      if (this.isAutoWithDefault(resolution)) {
         resolution = this.defaultResolution;
      }

      if (!this.isSourceAvailable(resolution)) {
         return null;
      } else {
         vod = new BitrateInfo();
         if (resolution.equals("origin") && this.originBitrate > 0L) {
            vod.first = this.originBitrate;
            return vod;
         } else {
            if (this.streamStats != null && this.streamStats.containsKey(resolution)) {
               StreamStats stats = this.streamStats.get(resolution);
               if (stats != null && stats.vbitrate > 0L) {
                  vod.first = stats.vbitrate;
                  vod.second = stats.rtBitrate;
                  vod.third = stats.rtTimestamp;
                  vod.fourth = stats.rtStd;
                  vod.fifth = stats.rtPct;
                  // Stats keep no separate vpaas timestamp, so the real-time timestamp fills both
                  // fields.
                  vod.sixth = stats.rtTimestamp;
                  return vod;
               }
            }

            try {
               JSONObject js = this.getSdkParams(resolution, sourceType);
               if (!this.isWithinShortSideRange(playType, js)) {
                  return null;
               }

               vod.first = js.optLong("vbitrate");
               vod.second = js.optLong("v_rtbitrate");
               vod.third = js.optLong("v_rtbitrate_timestamp");
               vod.fourth = js.optLong("v_rtbitrate_std", -1L);
               vod.fifth = js.optLong("v_rtbitrate_pct", -1L);
               vod.sixth = js.optLong("v_rtbitrate_vpaas_timestamp");
               this.cacheBitrateInfo(resolution, sourceType);
            } catch (JSONException e) {
               ViewUtils5.logError(e);
            }

            return vod;
         }
      }
   }

   /**
    * Only play types 21 and 23 are filtered, and only when shortSideFilterOn is non-zero and a
    * bound is positive; otherwise any non-null params pass. With min 480 and max 720, "1280x720"
    * (short side 720) passes and "1920x1080" (1080) fails; with only min 480, 480 or more passes.
    * A value not of the form WxH fails, and a NumberFormatException leaves the unparsed side at 0.
    */
   public final boolean isWithinShortSideRange(int playType, JSONObject sdkParams) {
      if (sdkParams == null) {
         return false;
      } else if (playType != 21 && playType != 23) {
         return true;
      } else if (this.shortSideFilterOn != 0 && (this.minShortSide > 0 || this.maxShortSide > 0)) {
         int w = 0;
         int h = 0;
         String resolution = sdkParams.optString("resolution");
         String[] splits = resolution.split("x");
         if (splits.length != 2) {
            return false;
         } else {
            try {
               w = CastIntegerProtector.parseInt(splits[0]);
               h = CastIntegerProtector.parseInt(splits[1]);
            } catch (NumberFormatException e) {
               ViewUtils5.logError(e);
            }

            int minShortEdge = Math.min(w, h);
            if (this.maxShortSide > 0) {
               return minShortEdge <= this.maxShortSide && minShortEdge >= this.minShortSide;
            } else if (this.minShortSide > 0) {
               return minShortEdge >= this.minShortSide;
            } else {
               return false;
            }
         }
      } else {
         return true;
      }
   }

   /**
    * Ignores orientation: the longer side is checked against maxWidthLimit and the shorter against
    * maxHeightLimit, so 720x1280 is checked as 1280x720.
    */
   public final boolean isWithinMaxLimits(int currentWidth, int currentHeight) {
      int safeWidth = Math.max(currentWidth, currentHeight);
      int safeHeight = Math.min(currentWidth, currentHeight);
      return safeWidth <= this.maxWidthLimit && safeHeight <= this.maxHeightLimit;
   }

   /**
    * Same orientation rule; with applySwitchLimit and useSwitchLimit the switch maxima replace the
    * min/max window instead of adding to it, so the minimums are not checked then.
    */
   public final boolean isResolutionAllowed(int width, int height, boolean applySwitchLimit) {
      int safeWidth = Math.max(width, height);
      int safeHeight = Math.min(width, height);
      boolean isWithinLimits = safeWidth >= this.minWidth && safeWidth <= this.maxWidth && safeHeight >= this.minHeight && safeHeight <= this.maxHeight;
      if (applySwitchLimit && this.useSwitchLimit) {
         return safeWidth <= this.maxWidthSwitch && safeHeight <= this.maxHeightSwitch;
      } else {
         return isWithinLimits;
      }
   }

   /**
    * Matches the quoted name inside the ABR list's JSON text, so "720p" matches ["480p","720p"]
    * through the substring "\"720p\"". The list text is cached on first read and then used for
    * every source type. A missing list or a name not in it still passes when es is true and the
    * name equals fallbackSource.
    */
   public final boolean isInSupportedList(String resolution, String sourceType, boolean es) {
      if (this.isAutoWithDefault(resolution)) {
         resolution = this.defaultResolution;
      }

      if (!this.isSourceAvailable(resolution)) {
         return false;
      } else {
         try {
            if (TextUtils.isEmpty(this.cachedAbrList)) {
               JSONObject autoInfo = this.getAutoInfo(sourceType);
               // A list set to JSONObject.NULL by filterAbrList passes has() but gives no array,
               // so nothing is cached and only the fallback check remains.
               if (autoInfo == null || !autoInfo.has("list")) {
                  return false;
               }

               JSONArray jsonArray = autoInfo.optJSONArray("list");
               if (jsonArray != null) {
                  this.cachedAbrList = jsonArray.toString();
               }
            }

            if (!TextUtils.isEmpty(this.cachedAbrList)) {
               String str2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("\"").append(resolution).append("\""));
               if (this.cachedAbrList.contains(str2)) {
                  return true;
               }
            }
         } catch (Exception e) {
            ViewUtils5.logError(e);
         }

         return es && TextUtils.equals(resolution, this.fallbackSource);
      }
   }

   /**
    * Order: fixed override, cached stats when pendingWidth is 1, then the FastOpenDuration sdk
    * param, which optLong reads as 0 when missing; -1 when the resolution is absent or reading
    * fails. Stats made by cacheBitrateInfo hold the lowercase fastOpenDuration with default 0, so
    * a cached 0 is returned without reading FastOpenDuration.
    */
   public final long getFastOpenDuration(String resolution, String sourceType) {
      if (this.isAutoWithDefault(resolution)) {
         resolution = this.defaultResolution;
      }

      if (!this.isSourceAvailable(resolution)) {
         return -1L;
      } else if (this.fixedFastOpenDuration != -1) {
         return (long)this.fixedFastOpenDuration;
      } else {
         if (this.pendingWidth == 1 && this.streamStats != null && this.streamStats.containsKey(resolution)) {
            StreamStats stats = this.streamStats.get(resolution);
            if (stats != null && stats.fastOpenDuration != -1L) {
               return stats.fastOpenDuration;
            }
         }

         try {
            JSONObject js = this.getSdkParams(resolution, sourceType);
            return js.optLong("FastOpenDuration");
         } catch (JSONException e) {
            ViewUtils5.logError(e);
            return -1L;
         }
      }
   }

   /**
    * Cached stats first, without a pendingWidth check, then the gop sdk param; 0 when missing,
    * absent or unreadable, which the adaptation-set build treats as unknown and retries on the
    * next resolution.
    */
   public final long getGop(String resolution, String sourceType) {
      if (this.isAutoWithDefault(resolution)) {
         resolution = this.defaultResolution;
      }

      if (!this.isSourceAvailable(resolution)) {
         return 0L;
      } else {
         if (this.streamStats != null && this.streamStats.containsKey(resolution)) {
            StreamStats stats = this.streamStats.get(resolution);
            if (stats != null && stats.gop != -1L) {
               return stats.gop;
            }
         }

         try {
            JSONObject js = this.getSdkParams(resolution, sourceType);
            return js.optLong("gop");
         } catch (JSONException e) {
            ViewUtils5.logError(e);
            return 0L;
         }
      }
   }

   /**
    * Stores merged sdk values once per resolution and only while pendingWidth is 1; an existing
    * entry is never refreshed, and the key ignores source type, so the first source cached for a
    * resolution answers for both.
    */
   public final void cacheBitrateInfo(String resolution, String sourceType) {
      try {
         if (this.pendingWidth != 1) {
            return;
         }

         if (this.streamStats == null) {
            this.streamStats = new HashMap<>();
         }

         if (this.streamStats.containsKey(resolution)) {
            return;
         }

         StreamStats stats = new StreamStats();
         JSONObject js = this.getMergedStreamInfo(resolution, sourceType);
         stats.vbitrate = js.optLong("vbitrate");
         stats.rtBitrate = js.optLong("v_rtbitrate");
         stats.rtTimestamp = js.optLong("v_rtbitrate_timestamp");
         stats.rtStd = js.optLong("v_rtbitrate_std", -1L);
         stats.rtPct = js.optLong("v_rtbitrate_pct", -1L);
         stats.gop = js.optLong("gop");
         // Keys are read as spelled here (fastOpenDuration, vCodec), not as in the direct lookups
         // (FastOpenDuration, VCodec).
         stats.fastOpenDuration = js.optLong("fastOpenDuration");
         stats.vCodec = js.optString("vCodec");
         stats.suggestFormat = js.optString("SuggestFormat");
         stats.resolution = js.optString("resolution");
         this.streamStats.put(resolution, stats);
      } catch (JSONException e) {
         ViewUtils5.logError(e);
      }

   }

   /**
    * Primes the stats cache, then returns the merged sdk params; null when the resolution is
    * absent or reading fails.
    */
   public final JSONObject getStreamInfo(String resolution, String sourceType) {
      if (this.isAutoWithDefault(resolution)) {
         resolution = this.defaultResolution;
      }

      if (this.isSourceAvailable(resolution)) {
         this.cacheBitrateInfo(resolution, sourceType);

         try {
            JSONObject js = this.getMergedStreamInfo(resolution, sourceType);
            return js;
         } catch (JSONException e) {
            ViewUtils5.logError(e);
         }
      }

      return null;
   }

   /**
    * Never null: an absent resolution gives a default Resolution2. For "1280x720" width and height
    * are set and the label comes from the area, 921600; a value not of the form WxH leaves every
    * field unset.
    */
   public final Resolution2 getResolution(String resolution, String sourceType) {
      Resolution2 obj = new Resolution2();
      if (this.isAutoWithDefault(resolution)) {
         resolution = this.defaultResolution;
      }

      if (!this.isSourceAvailable(resolution)) {
         return obj;
      } else {
         try {
            JSONObject js = this.getSdkParams(resolution, sourceType);
            String resolutionString;
            if (js != null) {
               resolutionString = js.optString("resolution");
            } else {
               resolutionString = "";
            }

            String[] splits = resolutionString.split("x");
            if (splits.length == 2) {
               int area = 0;

               try {
                  int width = CastIntegerProtector.parseInt(splits[0]);
                  int height = CastIntegerProtector.parseInt(splits[1]);
                  obj.width = width;
                  obj.height = height;
                  area = width * height;
               } catch (NumberFormatException e) {
                  ViewUtils5.logError(e);
               }

               obj.label = BitrateUtils.toLabel(area);
               return obj;
            }
         } catch (JSONException e) {
            ViewUtils5.logError(e);
         }

         return obj;
      }
   }

   /**
    * Cached codec when pendingWidth is 1, else the VCodec sdk param; "" when that key is missing,
    * null when the resolution is absent or reading fails.
    */
   public final String getVCodec(String resolution, String sourceType) {
      if (this.isAutoWithDefault(resolution)) {
         resolution = this.defaultResolution;
      }

      if (!this.isSourceAvailable(resolution)) {
         return null;
      } else {
         if (this.pendingWidth == 1 && this.streamStats != null && this.streamStats.containsKey(resolution)) {
            StreamStats stats = this.streamStats.get(resolution);
            if (stats != null && !TextUtils.isEmpty(stats.vCodec)) {
               return stats.vCodec;
            }
         }

         try {
            JSONObject js = this.getSdkParams(resolution, sourceType);
            return js.optString("VCodec");
         } catch (JSONException e) {
            ViewUtils5.logError(e);
            return null;
         }
      }
   }

   /**
    * format names a source key such as main or backup, not a stream format: returns that source's
    * cmaf url with its query items. With pendingWidth 1 the source is read directly; otherwise the
    * resolution's text is parsed again and a missing source gives null. A JSONException also gives
    * null, which appendQueryItems returns unchanged.
    */
   public final String getStreamUrlForInputFormat(String resolution, String format) {
      // The log always names cmaf because that is the only url this method returns.
      ViewUtils5.logFormat("getStreamUrlForInputFormat - invoked - %s %s %s", new Object[]{resolution, "cmaf", format});
      LogFlusher.flush();
      if (!this.isSourceAvailable(resolution)) {
         return null;
      } else {
         JSONObject js;

         try {
            if (this.pendingWidth == 1) {
               js = JSONObjectProtectorUtils.getJSONObject(JSONObjectProtectorUtils.getJSONObject(this.data, resolution), format);
            } else {
               String obj = this.data.optString(resolution);
               JSONObject resolutionObj = new JSONObject(obj);
               if (resolutionObj.has(format)) {
                  String sourceType = resolutionObj.optString(format);
                  js = new JSONObject(sourceType);
               } else {
                  js = null;
               }
            }
         } catch (JSONException e) {
            ViewUtils5.logError(e);
            js = null;
         }

         String urlString = null;
         if (js != null) {
            urlString = js.optString("cmaf");
         }

         return this.appendQueryItems(urlString, format);
      }
   }

   /**
    * Lists resolutions whose source under the given key has DRM license urls with a non-empty
    * minimum_security_level; with allowOnlyLenient only the value "lenient" counts. Empty for
    * empty data or format; order follows data's keys.
    */
   public final List getDrmSources(String format, boolean allowOnlyLenient) {
      List<String> drmPlayUrls = new ArrayList<>();
      if (this.data != null && this.data.length() > 0 && !TextUtils.isEmpty(format)) {
         Iterator<String> iterator = this.data.keys();

         while(iterator.hasNext()) {
            String resolution = iterator.next();
            JSONObject resolutionObject = this.data.optJSONObject(resolution);
            if (resolutionObject != null) {
               JSONObject sourceObject = resolutionObject.optJSONObject(format);
               if (sourceObject != null) {
                  JSONObject drmUrls = sourceObject.optJSONObject("drm_license_urls");
                  if (drmUrls != null) {
                     String minimumSecurityLevel = drmUrls.optString("minimum_security_level");
                     if (!TextUtils.isEmpty(minimumSecurityLevel)) {
                        if (allowOnlyLenient) {
                           if ("lenient".equals(minimumSecurityLevel)) {
                              drmPlayUrls.add(resolution);
                           }
                        } else {
                           drmPlayUrls.add(resolution);
                        }
                     }
                  }
               }
            }
         }
      }

      return drmPlayUrls;
   }

}
