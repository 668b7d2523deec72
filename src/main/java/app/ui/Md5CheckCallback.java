/*
 * Turns the MD5-check reply into a single Boolean for the wrapped callback, which FullSyncDecider
 * receives through CallbackFunction.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachRecordResponseModel;
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachRecordResultModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Md5CheckCallback implements ResultCallback89 {

    public final Function1<Boolean, Unit> callback;

    public Md5CheckCallback(CallbackFunction callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object response) {
        OutreachRecordResponseModel responseModel = (OutreachRecordResponseModel) response;
        // The log reads the fullSync value with null guards, so a reply with no result logs null
        // and does not throw.
        DispersionLog.logDispersion("check MD5 success, fullSync: " + (responseModel != null && responseModel.getResult() != null ? responseModel.getResult().getFullSync() : null));
        // Only statusCode 0 trusts the server's fullSync value; a null reply, a missing code or a
        // code such as 5 all pass false.
        if (responseModel != null
                && responseModel.getStatusCode() != null
                && responseModel.getStatusCode() == 0) {
            OutreachRecordResultModel result = responseModel.getResult();
            // A missing result counts as no full sync needed.
            callback.invoke(result != null ? result.getFullSync() : false);
        } else {
            callback.invoke(false);
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        // Network or parse failures also pass false, so a failed check never forces a full sync
        // and at most starts an incremental one.
        DispersionLog.logDispersion("check MD5 fail, " + e);
        callback.invoke(false);
    }


}
