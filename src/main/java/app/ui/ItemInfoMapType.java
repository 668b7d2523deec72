/*
 * Gson type token for a map from string keys to item info DTOs.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoDTO;

import java.util.Map;

public class ItemInfoMapType extends TypeToken<Map<String, ECMixMallItemInfoDTO>> {
}
