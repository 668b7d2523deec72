/*
 * Implements IPoiTransactionService without doing any work: queryTransaction and fetchCertContent
 * return null whatever their arguments, and getJsonCallback throws instead of returning a
 * function.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.transaction.IPoiTransactionService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class PoiTransactionImpl implements IPoiTransactionService {
    @Override // com.ss.android.ugc.aweme.poi.transaction.IPoiTransactionService
    public final Function2<String, JSONObject, Unit> getJsonCallback() {
        throw null;
    }

    @Override // com.ss.android.ugc.aweme.poi.transaction.IPoiTransactionService
    public final Object queryTransaction(String str, TransactionRequest transactionRequest) {
        return null;
    }

    @Override // com.ss.android.ugc.aweme.poi.transaction.IPoiTransactionService
    public final Object fetchCertContent(String str, CertContentContinuation certContentContinuation) {
        return null;
    }
}
