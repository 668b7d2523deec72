/*
 * A Gson TypeToken subclass that captures String[], so getType reports the array type for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class IncentiveReuseUrlsType extends TypeToken<String[]> {
}
