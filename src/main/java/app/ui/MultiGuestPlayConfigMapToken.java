/*
 * Gson TypeToken that keeps HashMap<Integer, MultiGuestPlayInfo.MultiGuestPlayConfig> at runtime,
 * so Gson can deserialize that map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import webcast.data.MultiGuestPlayInfo;

public class MultiGuestPlayConfigMapToken extends TypeToken<HashMap<Integer,
        MultiGuestPlayInfo.MultiGuestPlayConfig>> {
}
