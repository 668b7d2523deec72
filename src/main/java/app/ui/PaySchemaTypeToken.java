/*
 * Wraps PaySchemaStoreParam in a Gson TypeToken for Gson calls.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.paycontroller.PaySchemaStoreParam;

public final class PaySchemaTypeToken extends TypeToken<PaySchemaStoreParam> {}
