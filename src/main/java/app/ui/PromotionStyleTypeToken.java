/*
 * Subclassing TypeToken captures PromotionStyle2 so that getType returns it for Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class PromotionStyleTypeToken extends TypeToken<PromotionStyle2> {
}
