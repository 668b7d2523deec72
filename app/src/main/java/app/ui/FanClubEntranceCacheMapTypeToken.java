package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 粉丝团入口缓存
 */
public class FanClubEntranceCacheMapTypeToken extends TypeToken<Map<String, String>> {
}
