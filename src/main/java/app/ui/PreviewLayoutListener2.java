package app.ui;

import com.ss.android.vesdk.VESize;

import editor.AnalyticsHolder;

/**
 * Fits the video size into an available height i and passes the resulting rectangle and scale to
 * the editor state and, if present, the edit view. The width of the video size is used as the
 * container width.
 */
public final class PreviewLayoutListener2 implements ValueListener2 {
    public final PreviewHost previewHost;
    public final EditorState3 editorState;
    public final VESize size;
    public final VideoPublishEditView videoEditView;

    public PreviewLayoutListener2(VESize vESize, PreviewHost previewHost, EditorState3 editorState, VideoPublishEditView videoPublishEditView) {
        this.size = vESize;
        this.previewHost = previewHost;
        this.editorState = editorState;
        this.videoEditView = videoPublishEditView;
    }

    @Override
    public final void onValueChanged(int i) {
        // f is the video's height to width ratio; for example, 1920 by 1080 gives about 1.78.
        float f = ((float) this.size.height) / ((float) this.size.width);
        // Vertical offset: navigation bar height plus status bar height, minus the shared top
        // margin.
        int statusBarHeight = (this.previewHost.getNavBarHeight() + ScreenUtils3.getStatusBarHeight(this.previewHost.getContext())) - AnalyticsHolder.instance.getTopMargin();
        float f2 = (float) i;
        float f3 = (float) this.size.width;
        // When the space is taller than the video ratio, the video keeps its size and is centred
        // vertically; for example, 1080x1920 with i 2200 gives 2.04 > 1.78, y = offset + 140 and
        // scale 1.
        if (f2 / f3 > f) {
            int[] iArr = {0, statusBarHeight + ((i - this.size.height) / 2), this.size.width, this.size.height};
            this.editorState.setRect(iArr[0], iArr[1], iArr[2], iArr[3]);
            VideoPublishEditView videoPublishEditView = this.videoEditView;
            if (videoPublishEditView != null) {
                videoPublishEditView.setAdjustValues(1.0f, iArr[0], iArr[1]);
                return;
            }
            return;
        }
        // Otherwise the height limits the video: with i 1600, scale 1600/1920 ≈ 0.833 gives width
        // 900, centred at x (1080 - 900)/2 = 90.
        float f4 = (1.0f * f2) / ((float) this.size.height);
        int i3 = (int) (f3 * f4);
        int i4 = (this.size.width - i3) / 2;
        int[] iArr2 = {i4, statusBarHeight, i3, i};
        this.editorState.setRect(i4, statusBarHeight, i3, i);
        VideoPublishEditView videoPublishEditView2 = this.videoEditView;
        if (videoPublishEditView2 != null) {
            videoPublishEditView2.setAdjustValues(f4, iArr2[0], iArr2[1]);
        }
    }
}
