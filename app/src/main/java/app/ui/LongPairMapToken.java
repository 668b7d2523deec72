/*
 * Gson type token capturing Map<Long, Pair<Long, Long>> at runtime through subclassing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import kotlin.Pair;

public class LongPairMapToken extends TypeToken<Map<Long, Pair<Long, Long>>> {}
