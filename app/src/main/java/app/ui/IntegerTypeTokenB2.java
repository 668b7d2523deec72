/*
 * Subclasses Gson's TypeToken so the Integer type argument is recorded.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IntegerTypeTokenB2 extends TypeToken<Integer> {
}
