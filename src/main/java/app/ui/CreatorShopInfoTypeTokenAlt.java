/*
 * Same as CreatorShopInfoTypeToken: a Gson TypeToken that captures GetCreatorShopInfoData.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.GetCreatorShopInfoData;

public final class CreatorShopInfoTypeTokenAlt extends TypeToken<GetCreatorShopInfoData> {
}
