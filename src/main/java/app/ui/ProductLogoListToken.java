package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductLogo;

import java.util.List;

/**
 * Gson type token for a list of ProductLogo.
 */
public class ProductLogoListToken extends TypeToken<List<ProductLogo>> {
}
