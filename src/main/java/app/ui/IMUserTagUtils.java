package app.ui;

import android.util.Log;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserB2CAccountInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;

import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class for processing IM user tags.
 */
public final class IMUserTagUtils {

  /**
   * Built once so Gson keeps the generic value type (a list of integers) when parsing, which a
   * plain Map class would lose.
   */
  public static final Type TAG_MAP_TYPE = new TagMapTypeToken().getType();

  /**
   * Build a list of tag keys in the format {tagName_tagId}
   *
   * @param imUser The IM user to extract tags from
   * @return List of formatted tag keys
   */
  public static final List<String> buildTagKeys(IMUser imUser) {
    // Passing true stores the parsed map on the account info, so later calls can reuse it instead
    // of parsing the JSON again.
    Map userTagsMap = getUserTagsMap(imUser, true);

    if (userTagsMap.isEmpty()) {
      return EmptyList.INSTANCE;
    }

    // The set drops duplicate keys and keeps the order in which the map yields them.
    LinkedHashSet tagKeys = new LinkedHashSet();

    for (Map.Entry entry : (Set<Map.Entry>) userTagsMap.entrySet()) {
      String tagName = (String) entry.getKey();
      List tagIds = (List) entry.getValue();

      for (int i = 0; i < tagIds.size(); i++) {
        // Elements are cast to Number, not Integer, so any numeric element works. For example, tag
        // "vip" with ids [3, 7] gives "{vip_3}" and "{vip_7}".
        Number tagId = (Number) tagIds.get(i);
        int tagIdValue = tagId.intValue();
        String formattedKey = StringBuilderUtils.releaseToString(StringBuilderUtils.newBuilder()
            .append('{')
            .append(tagName)
            .append('_')
            .append(tagIdValue)
            .append('}'));

        tagKeys.add(formattedKey);
      }
    }

    return CollectionUtils.toList(tagKeys);
  }

  /**
   * Get user tags map from IMUser.
   *
   * <p>This function will parse the user tags from IMUserB2CAccountInfo and optionally cache the result.
   *
   * @param imUser The IM user to extract tags from
   * @param cacheResult Whether to cache the parsed result in IMUserB2CAccountInfo
   * @return Map of tag names to tag IDs, or empty map if no tags found
   */
  public static final Map<String, List<Integer>> getUserTagsMap(IMUser imUser,
      boolean cacheResult) {
    // Only a non-null, non-empty cached map counts as a hit. An empty cached map falls through,
    // and the JSON is parsed again.
    boolean hasCachedTags = false;

    IMUserBizInfo imUserBizInfo = imUser.getImUserBizInfo();
    if (imUserBizInfo != null) {
      IMUserB2CAccountInfo accountInfo = imUserBizInfo.getUserB2CAccountInfo();
      if (accountInfo != null) {
        Map cachedMap = accountInfo.getUserTagsMapCache();
        if (cachedMap != null && !cachedMap.isEmpty()) {
          hasCachedTags = true;
        }
      }
    }

    if (hasCachedTags) {
      IMUserBizInfo currentBizInfo = imUser.getImUserBizInfo();
      if (currentBizInfo != null) {
        IMUserB2CAccountInfo currentAccountInfo = currentBizInfo.getUserB2CAccountInfo();
        if (currentAccountInfo != null) {
          Map cachedTags = currentAccountInfo.getUserTagsMapCache();
          if (cachedTags != null) {
            // Returns the cached map object itself, not a copy.
            return cachedTags;
          }
        }
      }
      return MapUtilsKt.emptyMap();
    }

    IMUserBizInfo imUserBizInfoForParsing = imUser.getImUserBizInfo();
    if (imUserBizInfoForParsing != null) {
      IMUserB2CAccountInfo accountInfoForParsing = imUserBizInfoForParsing.getUserB2CAccountInfo();
      if (accountInfoForParsing != null) {
        String userTagsJson = accountInfoForParsing.getUserTags();
        if (userTagsJson == null) {
          return MapUtilsKt.emptyMap();
        }

        // An empty string is handled like null: the result is an empty map and nothing is cached.
        boolean hasValidJson = userTagsJson.length() > 0;
        String jsonToParse = hasValidJson ? userTagsJson : null;
        if (jsonToParse == null) {
          return MapUtilsKt.emptyMap();
        }

        try {
          Map parsedTagsMap = (Map) GsonUtils.fromJsonWithType(jsonToParse, TAG_MAP_TYPE);
          // A null parse result becomes an empty map, so callers never get null.
          Map effectiveTagsMap = parsedTagsMap != null ? parsedTagsMap : MapUtilsKt.emptyMap();

          // An empty result may be cached, but the check above ignores empty caches, so it gets
          // parsed again next time.
          if (cacheResult) {
            IMUserBizInfo bizInfoForCache = imUser.getImUserBizInfo();
            if (bizInfoForCache != null) {
              IMUserB2CAccountInfo accountInfoForCache = bizInfoForCache.getUserB2CAccountInfo();
              if (accountInfoForCache != null) {
                accountInfoForCache.setUserTagsMapCache(effectiveTagsMap);
              }
            }
          }

          return effectiveTagsMap;
        } catch (Exception parseException) {
          // Any parse failure yields an empty map and leaves the cache unchanged.
          Log.getStackTraceString(parseException);
          return MapUtilsKt.emptyMap();
        }
      }
    }

    // Reached when the user has no biz info or no account info.
    return MapUtilsKt.emptyMap();
  }

  /**
   * Get conversation ad creative tag types.
   *
   * <p>This function will return a list of tag types extracted from the conversation.
   *
   * @param sessionId The session ID of the conversation
   * @return List of tag types, or empty list if no tags found
   */
  public static final List<Integer> getConversationTagIds(String sessionId) {
    // A null or empty session ID returns at once, without a store lookup.
    if (sessionId == null || sessionId.length() == 0) {
      return EmptyList.INSTANCE;
    }

    ImBizType bizType = ImBizType.TIKTOK_SOCIAL_IM;
    // Only the TIKTOK_SOCIAL_IM store is searched. The key is the session ID passed through
    // ImSettingsHelper.getSettingString.
    Conversation conversation = ConversationStore.getStore(bizType)
        .getConversation(ImSettingsHelper.getSettingString(sessionId));

    // Keeps insertion order: message types first, then 2. A type already present is not added
    // twice.
    LinkedHashSet tagTypesSet = new LinkedHashSet();

    if (conversation != null) {
      tagTypesSet.addAll(ConversationEntranceParser.INSTANCE.getMessageTypes(conversation));

      ConversationCoreInfo coreInfo = conversation.getCoreInfo();
      if (coreInfo != null) {
        Map extMap = coreInfo.getExt();
        if (extMap != null) {
          // Only whether the value is non-empty matters; its content is not parsed.
          String adCreativeTags = (String) extMap.get("a:ad_creative_tags");
          if (adCreativeTags != null && adCreativeTags.length() > 0) {
            tagTypesSet.add(2);
          }
        }
      }
    }

    // An unknown conversation gives an empty list.
    return CollectionUtils.toList(tagTypesSet);
  }
}
