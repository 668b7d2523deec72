package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO;

/**
 * TypeToken for ECMixMallPageDTO.
 */
public final class MixMallPageDtoToken extends TypeToken<ECMixMallPageDTO> {}
