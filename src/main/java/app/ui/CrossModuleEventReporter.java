/*
 * Sends one cross-module common event to the logger, unless its status value appears on a deny
 * list read from remote settings.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.ab.EcPdpDenyCrossModuleCommonEvent;

import java.util.Set;

public final class CrossModuleEventReporter {
    public static final void report(String eventName, EventType8 type, PdpEventStatus status, EventOperation operation, Object source, String message, PdpErrorCode errorCode, long duration) {
        Set set;
        EcPdpDenyCrossModuleCommonEvent.CrossModuleCommonEventDenyList denyListSetting = (EcPdpDenyCrossModuleCommonEvent.CrossModuleCommonEventDenyList) SettingsManager.getInstance().getValue("ec_pdp_deny_cross_module_common_event", EcPdpDenyCrossModuleCommonEvent.CrossModuleCommonEventDenyList.class, EcPdpDenyCrossModuleCommonEvent.defaultDenyList);
        // A missing setting or a null list falls back to an empty set, so in that case no event is
        // suppressed.
        if (denyListSetting == null || (set = denyListSetting.denyList) == null) {
            set = EmptyValueSet.INSTANCE;
        }
        // Filtering looks only at the status. If the deny list holds a status's value, every event
        // with that status is dropped, whatever its name, type or operation.
        if (set.contains(status.getValue())) {
            return;
        }
        // The container is LYNX_AIR when source is a BridgeSdkContext and NATIVE for anything
        // else, including a null source.
        EventLogger.log("rd_tiktokec_cross_module_common", new CrossModuleEventBuilder(eventName, type, status, source instanceof BridgeSdkContext ? ContainerType.LYNX_AIR : ContainerType.NATIVE, operation, message, errorCode, duration));
    }
}
