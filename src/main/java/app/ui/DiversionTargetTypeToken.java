/*
 * Gson type token that keeps the generic List<DiversionTargetRes> type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.ug.common.model.DiversionTargetRes;

import java.util.List;

public final class DiversionTargetTypeToken extends TypeToken<List<? extends DiversionTargetRes>> {
}
