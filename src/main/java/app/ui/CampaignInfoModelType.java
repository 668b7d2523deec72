/*
 * Captures CampaignInfoModel as a Gson TypeToken so JSON can be deserialized into that type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.CampaignInfoModel;

public final class CampaignInfoModelType extends TypeToken<CampaignInfoModel> {
    public CampaignInfoModelType() {
        super();
    }
}
