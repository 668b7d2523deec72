/*
 * Gson type token that carries the generic ArrayList-of-ProbeSDKEvent type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ProbeEventListTypeToken extends TypeToken<ArrayList<ProbeSDKEvent>> {
}
