/*
 * Compact variant of the block-word editor: folded state allows 5 lines, each word chip is
 * restyled with a theme text color, a text style and a black icon tint, and a refresh only
 * rewrites the count title. Setup posts a ViewRunnable on the edit text after 200 ms and attaches
 * a focus listener to it. The title view is looked up by id on first use and cached, and a setter
 * can replace it.
 */
package app.ui;

import app.lambda.ViewRunnable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public final class BlockWordCompactView extends BlockWordEditView {
    public TitleTextView blockWordTitle;

    @Override
    public int getMaxLinesInFoldedStatus$livebroadcast_api_release() {
        return 5;
    }

    public BlockWordCompactView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public int getLayoutId$livebroadcast_api_release() {
        return R.layout.g03;
    }

    @Override
    public View createWordView() {
        // Inflates the same chip layout as the basic view, then overrides the chip text color from
        // a theme attribute, applies a text style, and tints the icon with -16777216, which is
        // 0xFF000000, opaque black.
        View inflateView = LiveUtilsKt.inflateView(R.layout.goh, getFlowLayoutFromXml(), false);
        ((TextView) inflateView.findViewById(R.id.bss)).setTextColor(ThemeAttributeResolver.resolveThemeColorView(R.attr.fn6, inflateView.findViewById(R.id.bss)));
        ((TitleTextView) inflateView.findViewById(R.id.bss)).applyStyle(R.style.a7o);
        ((LiveIconView) inflateView.findViewById(R.id.bsu)).setIconTint(-16777216);
        return inflateView;
    }

    @Override
    public void initViews() {
        HandlerHook.viewPostDelay(getBlockWordEditTextFromXml(), new ViewRunnable(this, 34), 200L);
        // Unlike the basic view, this variant also reacts to focus changes on the edit text.
        getBlockWordEditTextFromXml().setOnFocusChangeListener(new BlockWordFocusListener(this, 1));
    }

    @Override
    public void refreshWords() {
        // Only the title is updated here; there is no add icon to switch when the limit is
        // reached.
        int size = getFlowLayoutFromXml().getSize();
        getBlockWordTitleFromXml().setText(DisplayUtils3.getStringFormatted(R.string.oo6, Integer.valueOf(size), Long.valueOf(getMaxWordsCount$livebroadcast_api_release())));
    }

    /**
     * The first call finds the title by id and caches it; later calls, or a value set through the
     * setter, come from the field.
     */
    public final TitleTextView getBlockWordTitleFromXml() {
        TitleTextView titleTextView = this.blockWordTitle;
        if (titleTextView != null) {
            return titleTextView;
        }
        TitleTextView titleTextView2 = (TitleTextView) findViewById(R.id.bt3);
        this.blockWordTitle = titleTextView2;
        return titleTextView2;
    }

    public final void setBlockWordTitleFromXml(TitleTextView view) {
        this.blockWordTitle = view;
    }
}
