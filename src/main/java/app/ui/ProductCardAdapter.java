/*
 * List adapter that binds product models to square product cards inside an ad card. Callers set
 * adCard and rawAd, and optionally a bitmap map keyed by position, before binding. Each bind sizes
 * the card from ProductCardSizer and shows a ready bitmap, or else launches VsaConfigViewCoroutine
 * on the UI dispatcher. It then sets the description and attaches a ProductClickListener that
 * carries the product, ad card, raw ad and holder.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.model.AnoleAdCardModel;
import com.ss.android.ugc.aweme.model.AnoleProductModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

public final class ProductCardAdapter extends BaseListAdapter<AnoleProductModel> {
    public AnoleAdCardModel adCard;
    /**
     * Images keyed by adapter position; a missing key or a value that is not a Bitmap counts as no
     * image.
     */
    public Map<Integer, ? extends Object> bitmaps;
    /**
     * While this is null, each bind stops after recording the position and leaves the holder's
     * views as they were.
     */
    public AwemeRawAd rawAd;

    public ProductCardAdapter() {
        super(false);
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        Bitmap bitmap;
        List list = (List) this.mmItems;
        // A missing item list or an out-of-range position turns the bind into a no-op.
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        final AnoleProductModel anoleProductModel = (AnoleProductModel) ListProtector.get(list, position);
        // A null item at a valid position also ends the bind before anything is changed.
        if (anoleProductModel == null) {
            return;
        }
        ((AnoleVSAProductViewHolder) viewHolder).position = position;
        final AnoleAdCardModel anoleAdCardModel = this.adCard;
        Map<Integer, ? extends Object> map = this.bitmaps;
        final AnoleVSAProductViewHolder productViewHolder = (AnoleVSAProductViewHolder) viewHolder;
        Object obj = map == null ? null : map.get(Integer.valueOf(position));
        if (obj instanceof Bitmap) {
            bitmap = (Bitmap) obj;
        } else {
            bitmap = null;
        }
        final AwemeRawAd awemeRawAd = this.rawAd;
        if (awemeRawAd == null) {
            return;
        }
        // Height and width are both set to the card width in pixels, so the card is square; a 360
        // dp screen gives (360-15)/2-32 = 140 dp per side.
        ViewGroup.LayoutParams layoutParams = productViewHolder.cardView.getLayoutParams();
        int defaultPosition = AnoleVSAProductViewHolder.DEFAULT_POSITION;
        int iComputeCardWidth = ProductCardSizer.computeCardWidth();
        layoutParams.height = DimensionUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(iComputeCardWidth)));
        ViewGroup.LayoutParams layoutParams2 = productViewHolder.cardView.getLayoutParams();
        int iComputeCardWidth2 = ProductCardSizer.computeCardWidth();
        layoutParams2.width = DimensionUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(iComputeCardWidth2)));
        if (bitmap instanceof Bitmap && bitmap != null) {
            productViewHolder.imageView.setImageBitmap(bitmap);
        } else {
            // With no usable bitmap, a coroutine is launched on the UI dispatcher with this
            // product and holder.
            CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.uiDispatcher), null, null, new VsaConfigViewCoroutine(anoleProductModel, productViewHolder, null), 3);
        }
        productViewHolder.descriptionView.setText(anoleProductModel.getDescription());
        ViewUtils.bindClick(new ProductClickListener(anoleProductModel, anoleAdCardModel, awemeRawAd, productViewHolder), productViewHolder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup parent, int viewType) {
        // A null parent returns no holder.
        if (parent == null) {
            return null;
        }
        // The card layout is inflated without attaching it to the parent, because RecyclerView
        // adds holder views itself.
        return new AnoleVSAProductViewHolder(ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), R.layout.nl, parent, false));
    }
}
