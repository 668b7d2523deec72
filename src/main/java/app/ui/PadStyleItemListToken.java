package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.vo.item.ECMixMallPadStyleItemBean;

import java.util.ArrayList;

/**
 * Subclassing keeps the ArrayList element type available at runtime for Gson.
 */
public class PadStyleItemListToken extends TypeToken<ArrayList<ECMixMallPadStyleItemBean>> {
}
