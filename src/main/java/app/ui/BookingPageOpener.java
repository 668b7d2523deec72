/*
 * Opens the booking page for the given booking data, with a settings flag choosing between two
 * paths. With the new bio page on, it builds a service SKU parameter from the booking data, the
 * parsed anchor id and the current room id, then attaches it to the host. Otherwise it shows a
 * draggable-height dialog on the supplied fragment manager.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.api.pcs.data.model.calendlymeeting.PcsCalendlyBookingData;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyDraggleHeightDialog;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingPageOpener extends Lambda implements Function0 {
    public final PcsServicePlusHost $host;
    public final PcsCalendlyBookingData $bookingData;
    public final FragmentManager $fragmentManager;

    public BookingPageOpener(PcsServicePlusHost pcsServicePlusHost, PcsCalendlyBookingData pcsCalendlyBookingData, FragmentManager fragmentManager) {
        super(0);
        this.$host = pcsServicePlusHost;
        this.$bookingData = pcsCalendlyBookingData;
        this.$fragmentManager = fragmentManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean useNewBioPage = LiveSmbServiceBioDesignOptSetting.INSTANCE.useNewBioPage();
        if (useNewBioPage) {
            // toLongOrNull yields null for an anchor id that is not a valid long, so a bad id is
            // passed on as null instead of throwing.
            Long anchorId = StringsKt.toLongOrNull(this.$bookingData.anchorId);
            Room room = (Room) DataChannelGlobal.SHARED.get(RoomSetting.class);
            // roomId is null when the shared data channel holds no room.
            Long roomId = room != null ? Long.valueOf(room.getId()) : null;
            this.$host.attachPage(new ServiceSkuParam(ServiceType.CALENDLY, this.$bookingData.showEntrance, this.$bookingData.showBackButton, false, null, anchorId, this.$bookingData.secAnchorId, roomId, this.$bookingData.skuId, null, null, null, null, this.$bookingData.description, this.$bookingData.title, 7704));
        } else {
            PcsCalendlyDraggleHeightDialog dialog = new PcsCalendlyDraggleHeightDialog();
            dialog.bookingData = this.$bookingData;
            // The dialog is shown with a null tag.
            dialog.show(this.$fragmentManager, (String) null);
        }
        return Unit.INSTANCE;
    }
}
