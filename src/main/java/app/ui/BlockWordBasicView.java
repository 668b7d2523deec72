/*
 * Full-size variant of the block-word editor: it gives BlockWordEditView its own page layout and
 * word-chip layout, runs a delayed action on the edit text after setup, and on each refresh writes
 * the count title and swaps the add icon and its click behavior once the list is full. Child views
 * are found by id on first access and cached in public fields, and the setters can replace them.
 * The keyboardRestored flag is read by KeyboardRestoreTask to stop its retry chain.
 */
package app.ui;

import app.lambda.ToggleClickListener;
import app.lambda.ViewRunnable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public final class BlockWordBasicView extends BlockWordEditView {
    public RelativeLayout blockWordInputArea;
    public TitleTextView blockWordTitle;
    public ImageView blockWordAdd;
    /**
     * Checked by KeyboardRestoreTask at the start of each run; once true, that run shows nothing
     * and schedules no further attempt.
     */
    public boolean keyboardRestored;

    public BlockWordBasicView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public int getLayoutId$livebroadcast_api_release() {
        return R.layout.g02;
    }

    @Override
    public View createWordView() {
        // The chip is inflated against the flow layout so it gets matching layout params, but
        // attachToRoot is false, so it is not added here.
        return LiveUtilsKt.inflateView(R.layout.goh, getFlowLayoutFromXml(), false);
    }

    @Override
    public void initViews() {
        // The ViewRunnable is posted on the edit text's handler with a 100 ms delay instead of
        // running inline during initViews.
        HandlerHook.viewPostDelay(getBlockWordEditTextFromXml(), new ViewRunnable(this, 33), 100L);
    }

    @Override
    public void refreshWords() {
        int size = getFlowLayoutFromXml().getSize();
        // The title is formatted from the current chip count and the maximum, so it changes
        // whenever words are added or removed.
        getBlockWordTitleFromXml().setText(DisplayUtils3.getStringFormatted(R.string.oo6, Integer.valueOf(size), Long.valueOf(getMaxWordsCount$livebroadcast_api_release())));
        // Full means the count has reached the limit: with a maximum of 30, 29 words gives false
        // and 30 gives true; the int size is widened to long for the comparison.
        boolean z = size >= getMaxWordsCount$livebroadcast_api_release();
        // The drawable and the new ToggleClickListener both take the same full flag, so the icon
        // and the click handling change together on every refresh.
        getBlockWordAddFromXml().setImageResource(z ? R.drawable.et7 : R.drawable.et6);
        ImageView blockWordAddFromXml = getBlockWordAddFromXml();
        ToggleClickListener toggleClickListener = new ToggleClickListener(this, z, 0);
        ViewUtils5.bindClickListener(blockWordAddFromXml, toggleClickListener);
    }

    /**
     * The first call finds the view by id and caches it; later calls return the cached field, and
     * if the id is absent the null result is not cached, so the lookup repeats next time.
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

    public final RelativeLayout getBlockWordInputAreaFromXml() {
        RelativeLayout relativeLayout = this.blockWordInputArea;
        if (relativeLayout != null) {
            return relativeLayout;
        }
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.bsz);
        this.blockWordInputArea = relativeLayout2;
        return relativeLayout2;
    }

    public final ImageView getBlockWordAddFromXml() {
        ImageView imageView = this.blockWordAdd;
        if (imageView != null) {
            return imageView;
        }
        ImageView imageView2 = (ImageView) findViewById(R.id.bsq);
        this.blockWordAdd = imageView2;
        return imageView2;
    }

    public final void setBlockWordAddFromXml(ImageView view) {
        this.blockWordAdd = view;
    }

    public final void setBlockWordInputAreaFromXml(RelativeLayout layout) {
        this.blockWordInputArea = layout;
    }

    public final void setBlockWordTitleFromXml(TitleTextView view) {
        this.blockWordTitle = view;
    }
}
