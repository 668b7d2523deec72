/*
 * Subclassing TypeToken with a concrete argument lets getType recover CommerceLynxCard at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceLynxCard;

public final class LynxCardTypeToken extends TypeToken<CommerceLynxCard> {
    // gson TypeToken for CommerceLynxCard deserialization
}
