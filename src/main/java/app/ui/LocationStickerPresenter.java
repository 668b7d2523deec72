/*
 * Manages location stickers as a sticker component. On construction it fetches the menu repository
 * and sticker session from the service locator and registers a LocationMenuProvider with the
 * bubble. It creates a view controller per sticker model and can copy a model with a new value in
 * the first base-model field. It ignores sticker events.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LocationStickerPresenter extends BaseStickerComponent<LocationStickerModel> {
    /**
     * Sticker session from the service locator, passed to every controller created.
     */
    public final StickerSession locationRepo;
    /**
     * Sticker panel whose bubble holds the registered menu providers and builds the shared menu
     * item.
     */
    public final StickerPanel stickerMenuRepo;

    @Override
    public final StickerType4 getStickerType() {
        return StickerType4.LOCATION;
    }

    /**
     * Left empty, so sticker events have no effect on this component.
     */
    @Override
    public final void onStickerEvent(StickerItem2 stickerItem2, TextEditViewShowParams textEditViewShowParams, StickerEventDispatcher stickerEventDispatcher, String str, Function1 function1) {
    }

    /**
     * Casts the model to LocationStickerModel, so any other sticker type throws
     * ClassCastException.
     */
    @Override
    public final StickerModel copyWithIndex(StickerModel stickerModel, int i) {
        LocationStickerModel locationStickerModel = (LocationStickerModel) stickerModel;
        BaseStickerModel baseStickerModel = locationStickerModel.getBaseStickerModel();
        // Rebuilds the base model with i as its first argument and every other field unchanged,
        // then copies the location model around it with its own fields unchanged, so only that one
        // value differs from the input.
        return locationStickerModel.copy(baseStickerModel.copy(i, baseStickerModel.zIndex, baseStickerModel.type,
                baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY,
                baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft,
                baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight,
                baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed,
                baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo,
                baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX,
                baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation,
                baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped,
                baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible,
                baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource,
                baseStickerModel.keyframes, baseStickerModel.enableNLEChange), locationStickerModel.theme,
                locationStickerModel.poiData, locationStickerModel.clickable, locationStickerModel.textSize,
                locationStickerModel.isCutOff, locationStickerModel.useCapsuleStyle);
    }

    /**
     * Sets up the base component before fetching services, since the services come from the
     * locator passed in.
     */
    public LocationStickerPresenter(Context context, FrameLayout frameLayout, FrameLayout frameLayout2, LifecycleOwner lifecycleOwner, StickerConfig2 stickerConfig2, ServiceLocator14 serviceLocator14) {
        super(context, frameLayout, frameLayout2, lifecycleOwner, stickerConfig2, serviceLocator14);
        // stickerMenuRepo must be assigned before registration below, which reads its bubble;
        // menuProviders must be an ArrayList at runtime or the cast throws.
        this.stickerMenuRepo = (StickerPanel) serviceLocator14.get(ReflectionFactoryHolder.createKClass(StickerPanel.class));
        this.locationRepo = (StickerSession) serviceLocator14.get(ReflectionFactoryHolder.createKClass(StickerSession.class));
        ((ArrayList) this.stickerMenuRepo.getBubble().menuProviders).add(new LocationMenuProvider(this));
    }

    /**
     * Builds a LocationStickerPresenter2 from the result of copy with all fields unchanged rather
     * than from the incoming object, together with the component state, session, config, lifecycle
     * owner and sticker store.
     */
    @Override
    public final BaseStickerView<LocationStickerModel> createController(StickerModel stickerModel, StickerConfig stickerConfig, LifecycleOwner lifecycleOwner) {
        LocationStickerModel locationStickerModel = (LocationStickerModel) stickerModel;
        return new LocationStickerPresenter2(this.context, locationStickerModel.copy(locationStickerModel.baseStickerModel,
                locationStickerModel.theme, locationStickerModel.poiData, locationStickerModel.clickable,
                locationStickerModel.textSize, locationStickerModel.isCutOff, locationStickerModel.useCapsuleStyle),
                this.componentState, this.locationRepo, stickerConfig, lifecycleOwner, this.stickerStore);
    }
}
