/*
 * Type token whose getType supplies List<? extends Object> for list decoding with Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ObjectListType extends TypeToken<List<? extends Object>> {
}
