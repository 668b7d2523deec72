/*
 * Repositions the sticker layer and the track overlay for a given slide progress. The callback
 * receives a view rect, a scale, a progress value and whether the panel is showing. It reads the
 * video size from the editor session's frame extractor and does nothing when LIZ() or LIZIZ() is
 * 0. From the rect and the preview panel offset it builds start and end positions, then passes
 * them with progress to SlideAnimUtils.lerp for both targets.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.PairIntInt;

import kotlin.Pair;
import kotlin.Unit;

public final class CutoutPositionUpdater extends LambdaBase implements FiveArgCallback {
    public final FullScreenPresenter editor;

    public CutoutPositionUpdater(FullScreenPresenter editor) {
        super(5);
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Pair pair;
        Pair pair2;
        int[] rect = (int[]) obj;
        float scale = ((Number) obj2).floatValue();
        ((Number) obj3).floatValue();
        float progress = ((Number) obj4).floatValue();
        boolean isShowing = ((Boolean) obj5).booleanValue();
        EditorContext2 editorContext = this.editor.getPlayerComponent();
        EditorSession2 session;
        FrameExtractor extractor;
        // Any missing link from the player component to the frame extractor yields a 0-by-0 size,
        // which the check below turns into a no-op.
        PairIntInt videoSize = (editorContext == null || (session = editorContext.getSession()) == null || (extractor = session.getFrameExtractor()) == null) ? new PairIntInt(0, 0) : extractor.getVideoSize();
        if (!(videoSize.LIZ() == 0 || videoSize.LIZIZ() == 0)) {
            // distance between the view's vertical center and the video's vertical center
            float offset = ((float) ((videoSize.LIZIZ() / 2) - (rect[3] / 2))) - ((float) rect[1]);
            // When showing, the sticker goes from -offset - panelOffset to -panelOffset; when
            // hiding, the pair is reversed. A missing preview panel counts as an offset of 0.
            if (isShowing) {
                PreviewPanelApi previewPanelApi = this.editor.getPreviewPanelApi5();
                float from = -offset - (previewPanelApi != null ? previewPanelApi.getPanelOffset() : 0);
                PreviewPanelApi previewPanelApi2 = this.editor.getPreviewPanelApi5();
                pair2 = new Pair(Float.valueOf(from), Float.valueOf(-((float) (previewPanelApi2 != null ? previewPanelApi2.getPanelOffset() : 0))));
            } else {
                PreviewPanelApi previewPanelApi3 = this.editor.getPreviewPanelApi5();
                float from = -((float) (previewPanelApi3 != null ? previewPanelApi3.getPanelOffset() : 0));
                PreviewPanelApi previewPanelApi4 = this.editor.getPreviewPanelApi5();
                pair2 = new Pair(Float.valueOf(from), Float.valueOf(-offset - (previewPanelApi4 != null ? previewPanelApi4.getPanelOffset() : 0)));
            }
            // Example: LIZIZ() of 1920 at scale 0.5 gives a size of 960.
            int size = DimensionUtils2.roundToInt(((float) videoSize.LIZIZ()) * scale);
            float position = SlideAnimUtils.lerp(progress, pair2);
            float centerY = ((float) videoSize.LIZIZ()) / 2.0f;
            StickerPanelManager editorProStickerEngineApi2 = this.editor.getEditorProStickerEngineApi2();
            if (editorProStickerEngineApi2 != null) {
                editorProStickerEngineApi2.updateStickerScale(size, position, centerY);
            }
            // The track uses its own pair, from 0 to -panelOffset when showing and the reverse
            // when hiding, with no rect offset.
            if (isShowing) {
                PreviewPanelApi previewPanelApi5 = this.editor.getPreviewPanelApi5();
                pair = new Pair(Float.valueOf(0.0f), Float.valueOf(-(previewPanelApi5 != null ? previewPanelApi5.getPanelOffset() : 0.0f)));
            } else {
                PreviewPanelApi previewPanelApi6 = this.editor.getPreviewPanelApi5();
                pair = new Pair(Float.valueOf(-(previewPanelApi6 != null ? previewPanelApi6.getPanelOffset() : 0.0f)), Float.valueOf(0.0f));
            }
            TrackSlotApi generatingApi2 = this.editor.getGeneratingApi2();
            if (generatingApi2 != null) {
                // The track size is the sticker size plus one dp, rounded to whole pixels.
                generatingApi2.updateTrackTransform(size + DimensionUtils2.roundToInt(DpConverter2.dpToPx(1)), SlideAnimUtils.lerp(progress, pair), centerY);
            }
        }
        return Unit.INSTANCE;
    }
}
