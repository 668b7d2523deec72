/*
 * Gson TypeToken capturing ArrayList<MaterialCollectionInfo>, keeping the element type when a JSON
 * array is deserialized.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.MaterialCollectionInfo;

import java.util.ArrayList;

public final class MaterialCollectionListToken extends TypeToken<ArrayList<MaterialCollectionInfo>> {
}
