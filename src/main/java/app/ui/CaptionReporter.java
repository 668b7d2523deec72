/*
 * Callback surface for text-sticker editing events: opening and closing the panel, adding,
 * copying, moving, removing, selecting and updating stickers, and changes to text, style, font,
 * color, alignment, animation, background, timing and visibility. Each method returns nothing, so
 * an implementation can only record or react and never veto the change.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

public interface CaptionReporter {
    void logPairEvent(String key, String value);

    /**
     * index is a boxed Integer, so implementations must accept null there; time is passed in
     * milliseconds as a long.
     */
    void logStickerDetail(int action, long timeMs, Integer index, String source, String type, String name, String extra, boolean flag);

    /**
     * The shorter form of logStickerDetail, without the name and extra strings.
     */
    void logStickerEdit(int action, long timeMs, Integer index, String source, String type, boolean flag);

    void logTimingChange(long timeMs, boolean started, boolean finished, String source);

    void onAlignmentChanged(String alignment);

    void onAnimationChanged(TextStickerModel model, String animation, String source);

    void onBackgroundChanged(String background, String source);

    void onColorChanged(String color);

    void onDurationChanged(long durationMs);

    void onEditCancelled();

    void onEditFinished();

    void onEventLogged(String event, String value);

    void onFontNameChanged(String fontName);

    /**
     * The index may be null because it is boxed, unlike the primitive positions taken elsewhere.
     */
    void onLayerChanged(String layer, TextStickerModel model, Integer index);

    /**
     * Opening and closing are both reported with the same EditHashtagMobParams type.
     */
    void onPanelClosed(EditHashtagMobParams params);

    void onPanelMetaChanged(PanelMeta meta);

    void onPanelOpened(EditHashtagMobParams params);

    void onPreviewReady();

    /**
     * Start and end are passed as separate longs with no duration; onTimelineChanged passes the
     * duration separately.
     */
    void onRangeChanged(long start, long end);

    void onStickerAdded(TextStickerModel model);

    void onStickerCopied(TextStickerModel model);

    void onStickerMoved(TextStickerModel model);

    void onStickerRemoved(TextStickerModel model);

    void onStickerReset();

    void onStickerSelected(TextStickerModel model);

    void onStickerTapped(TextStickerModel model);

    void onStickerUpdated(TextStickerModel model, String text, String source, String type);

    void onStyleChanged(int style);

    void onTemplateNameChanged(String templateName);

    void onTextChanged(TextStickerModel model, String text);

    void onTextStyleChanged(TextStickerModel model, String style);

    /**
     * Takes the start, the end and the duration as separate values, plus a flag telling whether
     * anything changed.
     */
    void onTimelineChanged(long start, long end, long duration, boolean changed);

    void onTrackEvent(String event, String key, String value);

    /**
     * Combines a millisecond timestamp with two flags for the visibility state and for whether it
     * changed.
     */
    void onVisibilityChanged(long timeMs, boolean visible, boolean changed);
}
