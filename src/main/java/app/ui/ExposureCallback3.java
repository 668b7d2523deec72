/*
 * Exposure result callback that AlphaCheck and MeasureCheck accept; each invocation receives an
 * ExposureState2 and a shown flag. A shown result creates a log lambda and then resets
 * LongPressMapUtils. A not-shown result does the same with the reason, then runs
 * AliasTable.checkExposure: on the upload executor when deferred is set, otherwise on the calling
 * thread.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ExposureCallback3 extends Lambda implements Function2 {
    public final boolean deferred;
    public final String component;
    public final PriorityProtocolData2<? extends ComponentPriorityProtocol> protocol;
    public final String aid;

    public ExposureCallback3(boolean z, String str, PriorityProtocolData2<? extends ComponentPriorityProtocol> protocolData, String str2) {
        super(2);
        this.deferred = z;
        this.component = str;
        this.protocol = protocolData;
        this.aid = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final ExposureState2 state = (ExposureState2) obj;
        // obj2 must be a non-null Boolean, since it is unboxed here.
        if (((Boolean) obj2).booleanValue()) {
            new LogOccupiedShown(aid, component);
            LongPressMapUtils.reset();
        } else {
            new LogOccupiedHidden(aid, component, state);
            LongPressMapUtils.reset();
            if (deferred) {
                EventTracker43.getUploadExecutor().submit(new DeferredExposureCheck(component, protocol, state));
            } else {
                AliasTable.checkExposure(component, protocol, state);
            }
        }
        return Unit.INSTANCE;
    }
}
