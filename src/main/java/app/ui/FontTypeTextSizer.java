/*
 * Adapts the shared seek-bar text sizing to a font size view. Seek bar progress is mapped linearly
 * onto a size multiplier, multiplied by the view's default text size, converted for display and
 * written to the view only when it differs. attach() and detach() also register and remove this
 * object as the view's font type listener.
 */
package app.ui;

import android.os.Build;

public final class FontTypeTextSizer extends TextSizer<FontSizeView> implements StartStopListener2 {
    @Override
    public void onStart() {}

    public FontTypeTextSizer(FontSizeView fontSizeView, SeekBarSizeMapper seekBarSizeMapper,
                              ProgressRestoreForwarder progressRestoreForwarder) {
        super(fontSizeView, seekBarSizeMapper, progressRestoreForwarder);
    }

    @Override
    public void updateFromSeekBar() {
        // Maps progress between the bar's min and max onto minSize to maxSize. For example, with
        // min 0, max 100, progress 25 and sizes 0.5 to 2: (0.5*75 + 2*25)/100 = 0.875.
        SeekBarSizeMapper seekBarSizeMapper = sizeMapper;
        float progress = seekBarSizeMapper.seekBar.getProgress();
        // SeekBar.getMin() exists only from API 26, so older devices use 0 as the lower bound.
        float minProgress = Build.VERSION.SDK_INT >= 26 ? seekBarSizeMapper.seekBar.getMin() : 0;
        float maxProgress = seekBarSizeMapper.seekBar.getMax();
        var startSize = seekBarSizeMapper.minSize;
        var endSize = seekBarSizeMapper.maxSize;
        var scaledSize = progress <= minProgress ? startSize :
                progress >= maxProgress ? endSize :
                (startSize * (maxProgress - progress) + endSize * (progress - minProgress)) / (maxProgress - minProgress);

        var currentSize = currentTextSize();
        var defaultSize = defaultTextSize();
        // Compares the current multiplier with the target using exact float equality and skips the
        // write when they match.
        if (currentSize / defaultSize != scaledSize) {
            applyTextSize(defaultTextSize() * scaledSize);
        }
    }

    @Override
    public float defaultTextSize() {
        return view.getDefaultTextSize();
    }

    @Override
    public float currentTextSize() {
        // Prefers the edit font size when it is positive; otherwise it falls back to the base
        // class size.
        return view.getEditFontSize() > 0 ? view.getEditFontSize() : super.currentTextSize();
    }

    @Override
    public void attach() {
        super.attach();
        // Must be paired with detach(), which clears this listener from the view again.
        view.setFontTypeChangedListener(this);
    }

    @Override
    public void detach() {
        super.detach();
        view.setFontTypeChangedListener(null);
    }

    @Override
    public void applyTextSize(float size) {
        // Skips setFontSize when the converted size already equals the view's edit font size.
        var displaySize = DimensionUtils2.toDisplaySize(size);
        if (displaySize != view.getEditFontSize()) {
            view.setFontSize(displaySize);
        }
    }
}
