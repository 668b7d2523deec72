/*
 * Non-final base for effect cells with two optional image slots behind separate ViewStubs,
 * extended by the placeholder and tag holders. inflateImageA and inflateImageB each inflate their
 * stub at most once. Because both slots share inner ids for container and image, each lookup
 * searches only the view its own stub produced.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

public class EffectViewHolder2 extends BaseEffectViewHolder {
    public View imageAContainer;
    public ImageView imageA;
    public ViewStub imageAStub;
    public View imageBContainer;
    public ImageView imageB;
    public ViewStub imageBStub;
    public View spareView;
    public ImageView spareImage;
    public ViewStub spareStub;

    public EffectViewHolder2(View itemView) {
        super(itemView);
    }

    public final void inflateImageA() {
        // A stored stub marks the slot as done. When the stub id is missing, the slot fields stay
        // null and later calls look again.
        if (this.imageAStub != null) {
            return;
        }
        ViewStub stub = (ViewStub) this.itemView.findViewById(R.id.hjq);
        this.imageAStub = stub;
        View inflated = stub == null ? null : stub.inflate();
        this.imageAContainer = inflated == null ? null : inflated.findViewById(R.id.b_3);
        this.imageA = inflated == null ? null : (ImageView) inflated.findViewById(R.id.ba1);
    }
    public final void inflateImageB() {
        if (this.imageBStub != null) {
            return;
        }
        ViewStub stub = (ViewStub) this.itemView.findViewById(R.id.tsv);
        this.imageBStub = stub;
        View inflated = stub == null ? null : stub.inflate();
        this.imageBContainer = inflated == null ? null : inflated.findViewById(R.id.b_3);
        this.imageB = inflated == null ? null : (ImageView) inflated.findViewById(R.id.ba1);
    }
}
