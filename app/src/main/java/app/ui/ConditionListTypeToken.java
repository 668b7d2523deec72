/*
 * Keeps the generic type List<? extends Condition> at runtime, so Gson can deserialize condition
 * lists.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ConditionListTypeToken extends TypeToken<List<? extends Condition>> {
}
