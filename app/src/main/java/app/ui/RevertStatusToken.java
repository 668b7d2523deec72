package app.ui;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token capturing Integer, used for the revert status preference.
 */
public final class RevertStatusToken extends TypeToken<Integer> {}
