/*
 * Gson type token that captures List<PreloadConfig> for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.PreloadConfig;

import java.util.List;

public class PreloadConfigListType extends TypeToken<List<PreloadConfig>> {
}
