/*
 * Base holder for effect list cells: the constructor finds the progress, background and circular
 * progress views, styles the circle in dp with a 0–100 range, and swaps the background in dark
 * mode. inflateExtra adds an optional child view on first use.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public class BaseEffectViewHolder extends RecyclerView.ViewHolder {
    public final View backgroundView;
    public BadgeView7 badgeView;
    public final CircleProgressView5 circleProgressView;
    public View extraView;
    public ViewStub extraStub;
    public final AvatarView6 progressView;
    public ViewStub secondaryStub;

    public BaseEffectViewHolder(View itemView) {
        super(itemView);
        this.progressView = itemView.findViewById(R.id.jxy);
        this.backgroundView = itemView.findViewById(R.id.twv);
        CircleProgressView5 circleView = itemView.findViewById(R.id.n1_);
        this.circleProgressView = circleView;
        // Sizes are converted from dp so the ring keeps the same physical size across screen
        // densities.
        circleView.setCircleRadius((int) DisplayUtils3.dpToPx(14.0f));
        this.circleProgressView.setStrokeWidth((int) DisplayUtils3.dpToPx(4.0f));
        this.circleProgressView.setMaxProgress(100);
        if (DarkModeUtils3.isDarkMode()) {
            this.backgroundView.setBackgroundResource(R.drawable.ef1);
        }
    }

    public final void inflateExtra() {
        // A stored stub marks inflation as done, since a ViewStub can be inflated only once and
        // leaves the hierarchy afterwards. A missing stub id keeps the field null, so the lookup
        // repeats next call.
        if (this.extraStub != null) {
            return;
        }
        ViewStub stub = (ViewStub) this.itemView.findViewById(R.id.bs7);
        this.extraStub = stub;
        View inflated = stub == null ? null : stub.inflate();
        this.extraView = inflated == null ? null : inflated.findViewById(R.id.bs6);
    }
}
