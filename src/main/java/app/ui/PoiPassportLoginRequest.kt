/*
 * Requests a passport login through the operator from the view model's lazy holder and stores the
 * response data on the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.compliance.repo.model.PoiPassportLoginResponse
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitViewModel

suspend fun PoiPassportLoginRequest(model: PoiOrderSubmitViewModel) {
    TraceSection.begin("PoiOrderSubmitViewModel@6475.requestPassportLogin$1")
    // Reading the lazy value creates the holder on first use, and the cast fails if it is not an
    // OperatorHolder.
    val operator = (model.operatorHolderLazy.value as OperatorHolder).operator
    val passportLoginApi = operator as PassportLoginApi
    // A null response stores null, replacing any earlier passport data.
    val response = passportLoginApi.requestLogin() as PoiPassportLoginResponse?
    model.passportData = response?.data

    TraceSection.end("PoiOrderSubmitViewModel@6475.requestPassportLogin$1")
    return
}
