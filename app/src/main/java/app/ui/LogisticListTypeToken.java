/*
 * Gives Gson a type token that keeps the generic element type List<? extends LogisticDTO> at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;

import java.util.List;

public final class LogisticListTypeToken extends TypeToken<List<? extends LogisticDTO>> {
}
