/*
 * Gson TypeToken that captures BundlePanelFragment.BizParams at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelFragment;

public final class BizParamsTypeToken extends TypeToken<BundlePanelFragment.BizParams> {
}
