/*
 * Subclasses Gson's TypeToken so InnerFlowRequestParams can be captured as a runtime Type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.model.InnerFlowRequestParams;

public final class InnerFlowRequestParamsType extends TypeToken<InnerFlowRequestParams> {
}
