/*
 * Gson type token for List<? extends CampaignInfo>, so parsed JSON arrays keep their element type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.CampaignInfo;

import java.util.List;

public final class CampaignInfoListTypeToken extends TypeToken<List<? extends CampaignInfo>> {

}
