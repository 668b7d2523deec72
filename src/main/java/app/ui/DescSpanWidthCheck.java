/*
 * Decides whether the wider of two description labels, once padded, overflows the attached view.
 * For eligible items it builds labels with createDescLayout(true) and createDescLayout(false),
 * measures both with the description text paint and keeps the larger width. It returns TRUE when
 * the padded width is larger than the view, FALSE when it fits, and null when the item is not
 * eligible, no view is attached, or the view width is not positive.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;

public final class DescSpanWidthCheck extends LambdaBase implements Function0 {
    public final VideoDescView owner;

    public DescSpanWidthCheck(VideoDescView videoDescView) {
        super(0);
        this.owner = videoDescView;
    }

    @Override
    public final Object invoke() {
        AwemeChecks checks = AwemeChecks.INSTANCE;
        VideoDescView videoDescView = this.owner;
        Aweme aweme = videoDescView.aweme;
        checks.getClass();
        if (AwemeChecks.isEligible(aweme, false)) {
            VideoDescView videoDescView2 = this.owner;
            List listOf = ListUtils.listOf(videoDescView2.createDescLayout(true), videoDescView2.createDescLayout(false));

            VideoDescView videoDescView3 = this.owner;
            boolean z = false;
            Iterator it = listOf.iterator();
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            // Widest of the two labels
            float measureText = videoDescView3.descTextView.getPaint().measureText(((DescLayoutBase) it.next()).getText());
            while (it.hasNext()) {
                DescLayoutBase descLayoutBase = (DescLayoutBase) it.next();
                measureText = Math.max(measureText, videoDescView3.descTextView.getPaint().measureText(descLayoutBase.getText()));
            }
            // Continuing the example: if padding brings 150 to 170 against a 160 px view, the
            // result is TRUE. A 170 px view gives FALSE, because the comparison is strict.
            float addWidthPadding = VideoDescView.addWidthPadding(this.owner, measureText, null, true, false, null, 26);
            View view = this.owner.attachedView;
            if (view != null) {
                view.getWidth();
            }
            View view2 = this.owner.attachedView;
            if (view2 != null) {
                Integer valueOf = Integer.valueOf(view2.getWidth());
                // A width of zero or less returns null instead of a comparison.
                if (valueOf.intValue() > 0) {
                    if (addWidthPadding > valueOf.intValue()) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                }
            }
        }
        return null;
    }
}
