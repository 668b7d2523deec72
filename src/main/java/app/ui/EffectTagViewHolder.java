/*
 * Effect cell holder that adds a tag view behind a ViewStub, which inflateTag inflates once. A
 * stored stub means the work is done, and a missing stub leaves tagView null.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.tiktok.lite.R;

public final class EffectTagViewHolder extends EffectViewHolder2 {
    public ViewStub tagStub;
    public EffectTagView tagView;

    public EffectTagViewHolder(View itemView) {
        super(itemView);
    }

    public final void inflateTag() {
        if (this.tagStub != null) {
            return;
        }
        ViewStub stub = (ViewStub) this.itemView.findViewById(R.id.v6y);
        this.tagStub = stub;
        View inflated = stub == null ? null : stub.inflate();
        this.tagView = inflated == null ? null : (EffectTagView) inflated.findViewById(R.id.v6x);
    }
}
