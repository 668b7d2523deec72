/*
 * Gson type token that captures the mall Card type for JSON parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mall.bean.Card;

public final class CardTypeToken extends TypeToken<Card> {
}
