/*
 * Wraps the Gson type n in a TypeToken for type-aware Gson calls.
 */
package app.ui;

import com.google.gson.n;
import com.google.gson.reflect.TypeToken;

public final class JsonElementToken2 extends TypeToken<n> {}
