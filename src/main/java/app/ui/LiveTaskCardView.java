/*
 * Builds the task card view by inflating its layout into itself. It exposes setters for the title,
 * content and button text and for the button and close-icon click handlers. The click setters wrap
 * each Kotlin function in a ClickDispatchListener2 before binding it to its view.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercelive.audience.sea.feed.taskcard.data.LiveTaskCardData;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ecommerce.clicks.ClickDispatchListener2;

public final class LiveTaskCardView extends ConstraintLayout {
    public final TuxTextView buttonView;
    public final TuxTextView contentView;
    public final TuxTextView titleView;
    public final TuxIconView closeIcon;

    public LiveTaskCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = ViewUtils5.getLayoutInflater(context);
        ViewUtils5.inflate(inflater, R.layout.bxs, this, true);
        ViewBinder9.bind(this, ComponentRegistry10.K);

        // Children are looked up only after inflation has added them to this layout; an earlier
        // lookup would leave the fields null.
        this.closeIcon = findViewById(R.id.hfe);
        this.titleView = findViewById(R.id.hfh);
        this.contentView = findViewById(R.id.hfg);
        this.buttonView = findViewById(R.id.hfd);
    }

    public void setClickCardButtonCallback(Function1<? super View, Unit> callback) {
        TuxTextView buttonView = this.buttonView;
        ClickDispatchListener2 listener = new ClickDispatchListener2(callback, 41);
        ViewUtils5.bindClick(listener, buttonView);
    }

    public void setClickCloseIconCallback(Function1<? super View, Unit> callback) {
        TuxIconView closeIcon = this.closeIcon;
        ClickDispatchListener2 listener = new ClickDispatchListener2(callback, 42);
        ViewUtils5.bindClick(listener, closeIcon);
    }

    /**
     * data must be non-null; its title, content and button text are set as given.
     */
    public void setFeedTaskCardData(LiveTaskCardData data) {
        this.titleView.setText(data.title);
        this.contentView.setText(data.content);
        float minTextSize = 12.0f;
        this.contentView.setMinTextSize(minTextSize);
        this.buttonView.setText(data.buttonText);
    }
}
