package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * Type token for gson adapter.
 */
public final class MapListTypeToken2
    extends TypeToken<List<? extends HashMap<String, Object>>> {}
