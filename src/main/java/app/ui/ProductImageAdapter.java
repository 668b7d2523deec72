/*
 * Binds a list of product entries into item views. Each entry holds an image, a quantity and an
 * optional label. The image is loaded at high priority into a SmartImageView, a quantity label
 * appears only above one, and the label row is shown or hidden depending on whether its text is
 * blank. A null items list counts as zero items. Every created item view gets a shared click
 * listener and tags. A view that already has a parent is reported and detached when a remote
 * setting allows it.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ecommerce.clicks.TaggedClickListener;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductImageAdapter extends RecyclerAdapter {
    /**
     * Each entry is (image, quantity, label), and null means there is nothing to show.
     */
    public List<ValueTriple<Image, Integer, String>> items = null;
    public Function0<Unit> onEmptyCallback = null;

    public ProductImageAdapter() {
        this(null);
    }

    public ProductImageAdapter(Object o) {
    }

    @Override
    public final int getItemCount() {
        List<ValueTriple<Image, Integer, String>> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
        List<ValueTriple<Image, Integer, String>> list = this.items;
        // Positions at or beyond the current list size return without touching the holder.
        if (i < (list != null ? list.size() : 0)) {
            List<ValueTriple<Image, Integer, String>> list2 = this.items;
            if (list2 != null) {
                ValueTriple<Image, Integer, String> valueTriple = ListProtector.get(list2, i);
                Image image = (Image) valueTriple.getFirst();
                SmartImageView smartImageView = (SmartImageView) productViewHolder.rootView.findViewById(R.id.p94);
                ImageUrlModel2 imageUrlModel2 = image.toImageUrlModel();
                LightenImageRequestBuilder build = ImageLoader11.createRequest(imageUrlModel2);
                build.priority = ImagePriority.HIGH;
                build.setTag("product_image_tag");
                build.target = smartImageView;
                ViewUtils5.submit(build);
                // Quantity label, e.g. "3x" (RTL) or "x3"; empty for a single item
                String str2 = ((Number) valueTriple.getSecond()).intValue() <= 1 ? ""
                        : RtlUtils4.isRtl(productViewHolder.rootView.getContext())
                        ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(((Number) valueTriple.getSecond()).intValue()).append('x'))
                        : StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('x').append(((Number) valueTriple.getSecond()).intValue()));
                // A quantity of 1 or less, including 0 or negative values, hides the quantity
                // label through the empty string.
                ViewExtensionsKt2.setTextOrHide((TextView) productViewHolder.rootView.findViewById(R.id.p96), str2, true);
                // When the label is not non-blank, the row is hidden and binding stops here.
                // Otherwise the row is made visible first and then filled.
                if (!StringUtils.isNotBlank((String) valueTriple.getThird())) {
                    ViewExtensionsKt2.hideView(productViewHolder.rootView.findViewById(R.id.p91));
                    return;
                }
                ViewVisibility4.setVisibility(0, productViewHolder.rootView.findViewById(R.id.p91));
                ViewExtensionsKt2.setTextOrHide((TextView) productViewHolder.rootView.findViewById(R.id.p91), (CharSequence) valueTriple.getThird(), true);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Two inflation paths are chosen by OspPreloadGate for the same layout; both pass false as
        // the attach flag.
        if (OspPreloadGate.isVersionOne()) {
            Context context = viewGroup.getContext();
            view = PaymentPagePreloader.inflate(context, R.layout.an1, viewGroup, false);
        } else {
            view = ViewUtils5.inflate(ViewUtils5.from(viewGroup.getContext()), R.layout.an1, viewGroup, false);
        }
        // One listener, built with code 84 and this adapter, is set on every item view.
        ViewUtils5.setClickListener(new TaggedClickListener(this, 84), view);
        RecyclerView.ViewHolder viewHolder = new ProductViewHolder(view);
        try {
            if (viewHolder.itemView != null) {
                // A failure while tagging is ignored, so creating the holder continues.
                viewHolder.itemView.setTag(R.id.ec2, ViewTagHelper.resolve(viewGroup));
            }
        } catch (Throwable unused) {
        }
        // Stores the parent's hashCode on the item view under its own tag id.
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // RecyclerView cannot attach a view that already has a parent. If the remote flag
            // allows it, the case is reported and the view is removed from that parent. The flag
            // defaults to true and is also treated as true when the lookup throws.
            if (viewHolder.itemView.getParent() != null) {
                boolean z;
                try {
                    z = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                    z = true;
                }
                if (z) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    stringBuffer.append(ProductViewHolder.class.getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(viewGroup.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(i);
                    ErrorReporter22.report(stringBuffer.toString());
                    ViewGroup viewGroup2 = (ViewGroup) viewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeViewFromParent(viewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from this guard is reported to two reporters and swallowed, so the
            // holder is still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Records the holder's class name in a static field of CrashContext before returning.
        CrashContext.holderName = ProductViewHolder.class.getName();
        return viewHolder;
    }
}
