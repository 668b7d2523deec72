/*
 * Popup task for a location request. It adds a LocationPermissionRequestAlt interceptor to the
 * fine-plus-coarse permission builder, sharing the BooleanRef and page info, then starts the
 * builder with a PermissionResultHandlerV2. All the precision, settings and layer flags given to
 * the constructor pass unchanged to that handler together with the state machine. This class
 * decides nothing itself and never dismisses the popup.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.bpea.basics.Cert;

public final class PermissionRequestPopup extends PopupTask{
    public final Activity activity;
    public final Cert cert;
    /**
     * Mutable flag shared by reference with the interceptor.
     */
    public final BooleanRef flag;
    public final ExtensionParams pageInfo;
    public final boolean needPrecise;
    public final boolean needPreciseOpenSettings;
    public final InAppLocationPermissionService service;
    public final boolean needInAppPrecise;
    public final boolean forceDisableOpenSettings;
    public final boolean isBlackLayer;
    public final PermissionCallback callback;

    public PermissionRequestPopup(Activity activity, Cert cert, BooleanRef ref, ExtensionParams pageInfo, boolean needPrecise, boolean needOpenSettings, InAppLocationPermissionService service, boolean needInAppPrecise, boolean forceDisableOpenSettings, boolean isBlackLayer, PermissionCallback callback) {
        this.activity = activity;
        this.cert = cert;
        this.flag = ref;
        this.pageInfo = pageInfo;
        this.needPrecise = needPrecise;
        this.needPreciseOpenSettings = needOpenSettings;
        this.service = service;
        this.needInAppPrecise = needInAppPrecise;
        this.forceDisableOpenSettings = forceDisableOpenSettings;
        this.isBlackLayer = isBlackLayer;
        this.callback = callback;
    }

    @Override
    public void showPopup(PopupRequest request, PopupStateMachine stateMachine) {
        RequestBuilder8 builder = PermissionRequest5.INSTANCE.request(this.activity,this.cert).permissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION") ;
        // A fresh interceptor is made for each show, bound to the same flag and page info the
        // handler later sees.
        LocationPermissionRequestAlt interceptor = new LocationPermissionRequestAlt(this.flag, this.pageInfo);
        builder.interceptors.add(interceptor);
        // The handler receives the caller's callback and the state machine; the order of the
        // boolean arguments must match its constructor.
        builder.start(new PermissionResultHandlerV2(this.needPrecise, this.needPreciseOpenSettings, this.service, this.needInAppPrecise, this.forceDisableOpenSettings, this.activity, this.pageInfo, this.isBlackLayer, this.callback, stateMachine));
    }

    @Override
    public int getPriority() {
        return 210;
    }

    @Override
    public PopupRequest buildRequest() {
        // Same rule as the other tasks: only a HostActivity yields a request, else null.
        Activity activity = this.activity;
        if(activity instanceof HostActivity) {
            KeyboardHostActivity hostActivity = (KeyboardHostActivity) activity;
            if (hostActivity != null) {
                return new PopupRequest(activity, hostActivity, null);
            }
        }
        return null;
    }
}
