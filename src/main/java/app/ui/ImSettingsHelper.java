/*
 * Static helpers that reach the key-value service for one fixed IM biz type to read setting
 * strings and numbers, test matches, report events and build conversation sessions. Each method
 * first fetches that service from ImCoreServiceProvider; the string getters then read through the
 * static ImKvService.getString and turn a null result into an empty string, while the value, match
 * and report methods go through the service client's settings store.
 */
package app.ui;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.text.Regex;

public final class ImSettingsHelper {
    public static void reportEvent(String eventName, Map map) {
        ((ImKvService) ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM)).client.getSettingsStore().report(eventName, map);
    }

    public static ConversationSession createSession(String conversationId) {
        ImKvService service = (ImKvService) ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM);
        // getClass throws NullPointerException when no service is returned, so a missing store
        // fails before the session is built.
        service.getClass();
        return new ConversationSession(conversationId, service.client, service.bizConfig);
    }

    public static String getSettingStringOrEmpty(int type, String key) {
        ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM);
        String value = ImKvService.getString(type, key);
        return value == null ? "" : value;
    }

    /**
     * A null value returns "" without a lookup; otherwise the key is the decimal text of the
     * number, so 42 looks up "42" under type 0.
     */
    public static String getSettingStringFromLong(Long value) {
        ImBizType bizType = ImBizType.TIKTOK_SOCIAL_IM;
        if (value != null) {
            long longValue = value;
            ImCoreServiceProvider.getKvStore(bizType);
            String result = ImKvService.getString(0, String.valueOf(longValue));
            if (result != null) {
                return result;
            }
        }
        return "";
    }

    public static String getSettingString(String key) {
        ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM);
        String result = ImKvService.getString(0, key);
        return result == null ? "" : result;
    }

    public static String getSettingValue(String key, String defaultValue) {
        return ((ImKvService) ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM)).client.getSettingsStore().getValue(key, defaultValue);
    }

    /**
     * Returns the first of exactly four colon-separated parts as an int, else -1: "7:a:b:c" gives
     * 7, "7:a:b:c::" also gives 7 once trailing empty parts are dropped, while "7:a:b", "x:a:b:c",
     * null and "" give -1.
     */
    public static int parseFirstSegmentInt(String s) {
        ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM).getClass();
        if (s != null && s.length() != 0) {
            // Split on ':' and drop trailing empty parts
            List<String> list = new Regex(":").split(s, 0);
            List list1;
            l1: {
                l2: {
                    if (!list.isEmpty()) {
                        // Walks back from the end to the last non-empty part; if every part is
                        // empty, as for ":::", the list becomes empty and the result is -1.
                        ListIterator<String> iterator = list.listIterator(list.size());
                        do {
                            if (!iterator.hasPrevious()) {
                                break l2;
                            }
                        } while (iterator.previous().length() == 0);
                        // nextIndex is the index of the non-empty part just returned by previous,
                        // so adding one keeps that part and drops everything after it.
                        list1 = CollectionUtils.take(list, iterator.nextIndex() + 1);
                        break l1;
                    }
                }
                list1 = EmptyListSingleton.INSTANCE;
            }
            String[] segments = (String[]) list1.toArray(new String[0]);
            // Empty parts in the middle are kept, so "7::b:c" still has four segments and yields
            // 7.
            if (segments.length == 4) {
                String firstSegment = segments[0];
                if (firstSegment != null) {
                    Integer integer = NumberParsingJvm.parseIntOrNull(firstSegment);
                    if (integer != null) {
                        return integer;
                    }
                }
            }
        }
        return -1;
    }

    public static long getSettingLong(String s) {
        ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM).getClass();
        ConfigInitializer.INSTANCE.getClass();
        // Configuration is initialised before IdParser.parseLong receives the current user id and
        // s.
        ConfigInitializer.initialize();
        ConfigRegistry registry = ConfigRegistry.INSTANCE;
        return IdParser.parseLong(CurrentUserHelperKt.getCurrentUserId(), s);
    }

    public static boolean isSettingMatch(String first, String second, String third) {
        return ((ImKvService) ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM)).client.getSettingsStore().isMatch(first, second, third);
    }
}
