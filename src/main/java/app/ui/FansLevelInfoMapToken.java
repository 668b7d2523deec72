/*
 * Gson TypeToken subclass that keeps HashMap<Long, FansLevelInfo> at runtime, so Gson can
 * deserialize that map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import webcast.data.FansLevelInfo;

public final class FansLevelInfoMapToken extends TypeToken<HashMap<Long, FansLevelInfo>> {
}
