/*
 * Gson type token capturing Long, used for the replay-list guide timestamp preference.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ReplayListTimestampToken extends TypeToken<Long> {}
