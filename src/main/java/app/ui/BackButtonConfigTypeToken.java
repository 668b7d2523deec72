/*
 * Subclasses TypeToken so getType() reports BackButtonConfig for Gson parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.BackButtonConfig;

public final class BackButtonConfigTypeToken extends TypeToken<BackButtonConfig> {
}
