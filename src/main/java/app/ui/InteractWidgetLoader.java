/*
 * Creates, places and unloads live-interaction widgets in a broadcast fragment, chosen by an
 * integer type code. Each branch of loadWidget asks the link widget factory for one widget, picks
 * a container id, hands the widget to the fragment's widget manager and returns it to the caller.
 * The fragment supplies the widget manager, the anchor and guest containers, and a callback for
 * the anchor widget. A null factory yields a null widget, which is still passed to the manager.
 * unloadWidget goes through the same widget manager.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.MultiGuestAnchorAvatarBgWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.MultiGuestV3AnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.ui.TextHeaderDisplayWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.reservation.anchor.MultiGuestV3AnchorReservationWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.reservation.guest.MultiGuestV3GuestReservationWidget;
import com.bytedance.android.live.liveinteract.multihost.biz.link.MultiCoHostWidget;
import com.bytedance.android.livesdk.broadcast.video.VideoBroadcastInteractionFragment;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreModelKt;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicBugFixLayoutContainerSizeSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting;
import com.bytedance.android.widget.Widget;
import com.bytedance.android.widget.WidgetManager;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Loads live-interact specific widgets (PK, co-host, guest tiles, header pieces, etc.)
 * depending on which feature the current broadcast is running in.
 */
public final class InteractWidgetLoader implements GuestWidgetProviderBase {

    /**
     * Owns the widget manager and the containers that every branch of loadWidget loads into.
     */
    public final VideoBroadcastInteractionFragment fragment;
    /**
     * May be null; every branch checks it before creating a widget.
     */
    public final LinkWidgetFactory linkWidgetFactory;

    public InteractWidgetLoader(
        VideoBroadcastInteractionFragment fragment, LinkWidgetFactory linkWidgetFactory
    ) {
        this.fragment = fragment;
        this.linkWidgetFactory = linkWidgetFactory;
    }

    /**
     * Does nothing; both references stay in place after the call.
     */
    @Override
    public final void release() {
    }

    @Override
    public final void unloadWidget(LiveWidget liveWidget) {
        WidgetManager widgetManager = this.fragment.widgetManager;
        widgetManager.unload(liveWidget);
    }

    /**
     * The code in i selects the widget; z and interactionWidgetSource are used only for code 6. It
     * returns null for unknown codes, for code 2, and when a required anchor container is missing.
     */
    @Override
    public final GuestWidgetResult loadWidget(int i, boolean z, InteractionWidgetSource interactionWidgetSource) {
        if (i == 0) {
            // The anchor container is required up front. Without it, error 605 is reported and
            // nothing is created or loaded.
            if (this.fragment.getAnchorContainer() == null) {
                ErrorReporter.INSTANCE.unexpectedNullArgument(605, "TYPE_NORMAL_VIDEO_INTERACT_ANCHOR null, isRust: true", null);
                return null;
            }
            MultiGuestV3AnchorWidget anchorWidget;
            // With the preview-live setting on, a container kept from the preview page is reused.
            // If that reference is unset or has been cleared, the anchor container is used
            // instead.
            if (LinkMicMgPreviewLivePageSetting.INSTANCE.showLayoutInPreviewLivePage()) {
                LiveLogger.debug("MultiGuestV3AnchorWidgetLoad", "Use reuse container from preview live page");
                Reference reference = GuestLayoutContainerHelper.guestLayoutRef;
                FrameLayout frameLayout = reference != null ? (FrameLayout) reference.get() : null;
                if (frameLayout != null) {
                    LinkWidgetFactory linkWidgetFactory = this.linkWidgetFactory;
                    anchorWidget = linkWidgetFactory != null ? linkWidgetFactory.createAnchorWidget(frameLayout) : null;
                } else {
                    LiveLogger.error("MultiGuestV3AnchorWidgetLoad", "Use default container");
                    LinkWidgetFactory linkWidgetFactory2 = this.linkWidgetFactory;
                    anchorWidget = linkWidgetFactory2 != null ? linkWidgetFactory2.createAnchorWidget(this.fragment.getAnchorContainer()) : null;
                }
            } else {
                LinkWidgetFactory linkWidgetFactory3 = this.linkWidgetFactory;
                anchorWidget = linkWidgetFactory3 != null ? linkWidgetFactory3.createAnchorWidget(this.fragment.getAnchorContainer()) : null;
            }
            VideoBroadcastInteractionFragment videoBroadcastInteractionFragment = this.fragment;
            // onAnchorWidgetLoaded runs only after the widget has been handed to the manager, and
            // only on this branch.
            videoBroadcastInteractionFragment.widgetManager.load(R.id.ori, anchorWidget, false);
            videoBroadcastInteractionFragment.onAnchorWidgetLoaded();
            return anchorWidget;
        }
        // Code 2 clears the factory's link widget, then loads a null widget into the chosen
        // container and returns null.
        if (i == 2) {
            LinkWidgetFactory linkWidgetFactory4 = this.linkWidgetFactory;
            if (linkWidgetFactory4 != null) {
                this.fragment.getGuestContainer();
                linkWidgetFactory4.clearLinkWidget();
            }
            VideoBroadcastInteractionFragment videoBroadcastInteractionFragment2 = this.fragment;
            int i2 = R.id.pyx;
            // pyx is kept only when all three hold: the container-size setting is on, the current
            // user is the anchor, and the layout config asks for the PK container. For example,
            // with the setting on but a guest viewing, pyw is used.
            if (!LinkMicBugFixLayoutContainerSizeSetting.INSTANCE.isEnable() || !LinkCoreModelKt.currentUserIsAnchor() || !LayoutContainerConfig.usePkContainer()) {
                i2 = R.id.pyw;
            }
            StringBuilder sb = new StringBuilder("TYPE_PK_INTERACT, mWidgetManager ");
            // The log lists the ids of the widgets already loaded. If the widget collection is
            // null, the text "null" is appended. The value 10 is only the list capacity used when
            // the widgets are not a Collection.
            Iterable iterable = videoBroadcastInteractionFragment2.widgetManager.widgets;
            if (iterable != null) {
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object widget : iterable) {
                    arrayList.add(Integer.valueOf(((Widget) widget).getId()));
                }
                iterable = arrayList;
            }
            sb.append(iterable);
            sb.append(" pkContainerId = ");
            sb.append(i2);
            LiveLogger.info("VideoBroadcastInteractionFragment", sb.toString());
            videoBroadcastInteractionFragment2.widgetManager.load(i2, null, false);
            return null;
        }
        // Code 4 places the avatar background widget in aq7 without checking any container first.
        if (i == 4) {
            LinkWidgetFactory linkWidgetFactory5 = this.linkWidgetFactory;
            MultiGuestAnchorAvatarBgWidget avatarBgWidget = linkWidgetFactory5 != null ? linkWidgetFactory5.createAnchorAvatarBgWidget() : null;
            VideoBroadcastInteractionFragment videoBroadcastInteractionFragment3 = this.fragment;
            videoBroadcastInteractionFragment3.widgetManager.load(R.id.aq7, avatarBgWidget, false);
            return avatarBgWidget;
        }
        // Code 6 is handled after this block. Codes 7, 8 and 9 are handled inside it, and any
        // other code returns null without loading anything.
        if (i != 6) {
            if (i == 7) {
                // This uses the same null check and error code 605 as code 0, but has no
                // preview-container reuse and no loaded callback.
                if (this.fragment.getAnchorContainer() == null) {
                    ErrorReporter.INSTANCE.unexpectedNullArgument(605, "TYPE_NORMAL_VIDEO_INTERACT_ANCHOR_RESERVATION, isRust: true", null);
                    return null;
                }
                LinkWidgetFactory linkWidgetFactory6 = this.linkWidgetFactory;
                MultiGuestV3AnchorReservationWidget anchorReservationWidget = linkWidgetFactory6 != null ? linkWidgetFactory6.createAnchorReservationWidget(this.fragment.getAnchorContainer()) : null;
                VideoBroadcastInteractionFragment videoBroadcastInteractionFragment4 = this.fragment;
                videoBroadcastInteractionFragment4.widgetManager.load(R.id.ori, anchorReservationWidget, false);
                return anchorReservationWidget;
            }
            if (i != 8) {
                if (i != 9) {
                    return null;
                }
                // Code 9 loads the text header widget into wy6.
                LinkWidgetFactory linkWidgetFactory7 = this.linkWidgetFactory;
                TextHeaderDisplayWidget textHeaderWidget = linkWidgetFactory7 != null ? linkWidgetFactory7.createTextHeaderWidget() : null;
                VideoBroadcastInteractionFragment videoBroadcastInteractionFragment5 = this.fragment;
                videoBroadcastInteractionFragment5.widgetManager.load(R.id.wy6, textHeaderWidget, false);
                return textHeaderWidget;
            }
            // Code 8 builds the reservation widget on the guest container, yet loads it into the
            // same ori slot as the anchor widgets.
            LinkWidgetFactory linkWidgetFactory8 = this.linkWidgetFactory;
            MultiGuestV3GuestReservationWidget guestReservationWidget = linkWidgetFactory8 != null ? linkWidgetFactory8.createGuestReservationWidget(this.fragment.getGuestContainer()) : null;
            VideoBroadcastInteractionFragment videoBroadcastInteractionFragment6 = this.fragment;
            videoBroadcastInteractionFragment6.widgetManager.load(R.id.ori, guestReservationWidget, false);
            return guestReservationWidget;
        }
        // Code 6 builds the co-host widget from z and the source, then chooses its container and
        // logs exactly as code 2 does. Unlike code 2, it loads and returns the real widget.
        LinkWidgetFactory linkWidgetFactory9 = this.linkWidgetFactory;
        MultiCoHostWidget coHostWidget;
        if (linkWidgetFactory9 != null) {
            this.fragment.getGuestContainer();
            coHostWidget = linkWidgetFactory9.createCoHostWidget(z, interactionWidgetSource);
        } else {
            coHostWidget = null;
        }
        VideoBroadcastInteractionFragment videoBroadcastInteractionFragment7 = this.fragment;
        int i3 = R.id.pyx;
        if (!LinkMicBugFixLayoutContainerSizeSetting.INSTANCE.isEnable() || !LinkCoreModelKt.currentUserIsAnchor() || !LayoutContainerConfig.usePkContainer()) {
            i3 = R.id.pyw;
        }
        StringBuilder sb2 = new StringBuilder("TYPE_MULTI_CO_HOST, mWidgetManager ");
        Iterable iterable2 = videoBroadcastInteractionFragment7.widgetManager.widgets;
        if (iterable2 != null) {
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (Object widget : iterable2) {
                arrayList2.add(Integer.valueOf(((Widget) widget).getId()));
            }
            iterable2 = arrayList2;
        }
        sb2.append(iterable2);
        sb2.append(" pkContainerId = ");
        sb2.append(i3);
        LiveLogger.info("VideoBroadcastInteractionFragment", sb2.toString());
        videoBroadcastInteractionFragment7.widgetManager.load(i3, coHostWidget, false);
        return coHostWidget;
    }

}
