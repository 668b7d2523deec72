/*
 * Turns a fetched authorization response into list items for an emitter. subscribe serializes the
 * response to JSON into a message string, maps its numeric family-pairing value to an
 * AuthFamilyPairing constant, copies that constant and the partner authorization onto the view
 * model, and then emits the authorization list. An exception at any point is logged, clears the
 * view model's partner authorization and still emits success with an empty list, so this
 * subscriber never signals an error.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.model.AuthAppInfoListResponse;
import com.ss.android.ugc.aweme.setting.model.AuthorizedStruct;
import com.ss.android.ugc.aweme.setting.viewmodel.AuthListViewModel;

import java.util.List;

public final class AuthListRefreshSubscriber<T> implements ResponseSource {
    public final AuthAppInfoListResponse authResponse;
    public final AuthListViewModel viewModel;

    public AuthListRefreshSubscriber(AuthAppInfoListResponse authResponse, AuthListViewModel viewModel) {
        this.authResponse = authResponse;
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(ResolveEmitter emitter) {
        int logLevel;
        try {
            String json = JsonSerializer.toJson(authResponse);
            logLevel = LogConfig.blackDenseRegionValue;
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("middleWare, refresh, resp: ").append(json));
            Integer familyPairingEnum = authResponse.familyPairingEnum;
            // 按序号匹配，找不到时视为未配对
            AuthFamilyPairing familyPairing = AuthFamilyPairing.FAMILY_PAIRING_ENUM_NO_PAIRING;
            // Example: a value of 2 selects the constant whose ordinal is 2, while null or a value
            // beyond the last ordinal leaves NO_PAIRING.
            for (AuthFamilyPairing candidate : AuthFamilyPairing.values()) {
                if (familyPairingEnum != null && candidate.ordinal() == familyPairingEnum.intValue()) {
                    familyPairing = candidate;
                    break;
                }
            }
            viewModel.familyPairing = familyPairing;
            viewModel.partnerAuth = authResponse.partnerAuth;
            List<AuthorizedStruct> authorizedList = authResponse.authorizationList;
            // A null list is replaced with EmptyItemList.INSTANCE, so the emitter never receives
            // null.
            emitter.onSuccess(authorizedList == null ? EmptyItemList.INSTANCE : authorizedList);
        } catch (Exception e) {
            logLevel = LogConfig.blackDenseRegionValue;
            StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
            stringBuilder.append("middleWare, refresh, exception: ");
            stringBuilder.append(e);
            AppLogger.log("appauth-AuthListViewModel", StringBuilderUtils.build(stringBuilder));
            // familyPairing is not reset here, so it keeps whatever value the view model held at
            // the moment the failure occurred.
            this.viewModel.partnerAuth = null;
            emitter.onSuccess(EmptyItemList.INSTANCE);
        }
    }
}
