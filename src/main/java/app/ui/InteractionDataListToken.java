/*
 * Gson type token for List<? extends InteractionData>, keeping the element type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.social.sticker.model.InteractionData;

import java.util.List;

public final class InteractionDataListToken extends TypeToken<List<? extends InteractionData>> {}
