/*
 * Gson type token capturing ArrayList<ECMixMallItemDTO> so deserialization keeps the element type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.item.ECMixMallItemDTO;

import java.util.ArrayList;

public class ItemListToken extends TypeToken<ArrayList<ECMixMallItemDTO>> {
}
