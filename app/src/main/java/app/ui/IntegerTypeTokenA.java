/*
 * Gson TypeToken subclass that captures Integer as its generic type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public class IntegerTypeTokenA extends TypeToken<Integer> {}
