/*
 * Gson type token that keeps the List<BizParserInfo> element type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.core.engine.BizParserInfo;

import java.util.List;

public class BizParserInfoListToken extends TypeToken<List<BizParserInfo>> {
}
