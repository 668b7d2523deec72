/*
 * Feeds the sticker repository's streams from request callbacks. Case 0 logs the scene and the
 * received data status, then pushes the status into the repository's emptyCategories subject. Case
 * 1 ignores the received value and emits the scene paired with a new PanelInfo(0) on sceneEvents.
 */
package Y;

import app.ui.PanelInfo;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.Consumer2;
import app.ui.ToolsLog;
import app.ui.LogTag5;
import app.ui.BehaviorSubject2;

import app.sticker.StickerPanelRepository;

import kotlin.Pair;

public class StickerRepositoryConsumer implements Consumer2 {
    public final int switchId;

    public Object sticker;
    /**
     * The scene id, logged in case 0 and emitted in case 1.
     */
    public int scene;

    public StickerRepositoryConsumer(int scene, StickerPanelRepository sticker, int switchId) {
        this.switchId = switchId;
        // Both branches store the same two fields, so switchId does not change what is kept.
        if (switchId != 0) {
            this.sticker = sticker;
            this.scene = scene;
        } else {
            this.scene = scene;
            this.sticker = sticker;
        }
    }

    public static final void acceptCase0(StickerRepositoryConsumer consumer, Object value) {
        TraceLogger.begin("DefaultStickerRepository@bad7.legacyFetchHorizontalEffectsData$5");
        ToolsLog.debug(LogTag5.TAG, "effect_request_chine_tag", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchHorizontalEffectsData: scene = ").append(consumer.scene).append(", dataStatus = ").append(value)));
        ((BehaviorSubject2) ((StickerPanelRepository) consumer.sticker).emptyCategories).onNext(value);
        TraceLogger.end("DefaultStickerRepository@bad7.legacyFetchHorizontalEffectsData$5");
    }

    public static final void acceptCase1(StickerRepositoryConsumer consumer, Object value) {
        TraceLogger.begin("DefaultStickerRepository@bad7.legacyFetchPanelInfo$1");
        ((StickerPanelRepository) consumer.sticker).sceneEvents.onNext(new Pair<>(consumer.scene, new PanelInfo(0)));
        TraceLogger.end("DefaultStickerRepository@bad7.legacyFetchPanelInfo$1");
    }

    @Override
    public final void accept(Object value) {
        switch (switchId) {
            case 0: acceptCase0(this, value); break;
            case 1: acceptCase1(this, value); break;
        }
    }
}
