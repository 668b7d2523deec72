/*
 * Builds the custom row for a publish option and widens the touch area of its right-hand
 * container. createCustomView inflates the row, sets the title, and adds an optional caller view
 * and an optional 16dp image loaded from the first URL. When the count is above one, it shows the
 * count and wires the container to the first callback. When the flag is true, it shows an icon and
 * wires the same container to the second callback. expandRightPartHitRect gives that container
 * 10dp of extra touch area on three sides and 4dp on the side facing the row's content, mirrored
 * for right-to-left layouts.
 */
package app.ui;

import app.listeners.ViewClickListener;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.services.publish.IPublishOptionCustomViewFactory;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublishOptionViewFactory2 implements IPublishOptionCustomViewFactory {

    public static final PublishOptionViewFactory2 instance = new PublishOptionViewFactory2();

    @Override
    public final void expandRightPartHitRect(View view, ViewGroup viewGroup) {
        Rect rect;
        ViewGroup parentGroup;
        View findViewById = view.findViewById(R.id.sws);
        if (findViewById == null) {
            return;
        }
        // In Rect order left, top, right, bottom: LTR adds 4dp left and 10dp on the rest, and RTL
        // swaps left and right.
        if (RtlUtils6.isRtl(view.getContext())) {
            rect = new Rect(DimensionUtils2.roundToInt(DpConverter2.dpToPx(10)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(10)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(4)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(10)));
        } else {
            rect = new Rect(DimensionUtils2.roundToInt(DpConverter2.dpToPx(4)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(10)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(10)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(10)));
        }
        // An explicit viewGroup hosts the widened area. Otherwise the container's direct parent is
        // used, or null when that parent is not a ViewGroup.
        if (viewGroup != null) {
            TouchDelegateUtils2.INSTANCE.getClass();
            TouchDelegateUtils2.expandHitRect(rect, findViewById, viewGroup);
            return;
        }
        TouchDelegateUtils2 touchDelegateUtils2 = TouchDelegateUtils2.INSTANCE;
        ViewParent parent = findViewById.getParent();
        if (parent instanceof ViewGroup) {
            parentGroup = (ViewGroup) parent;
        } else {
            parentGroup = null;
        }
        touchDelegateUtils2.getClass();
        TouchDelegateUtils2.expandHitRect(rect, findViewById, parentGroup);
    }

    @Override
    public final View createCustomView(Context context, String str, View view, UrlModel urlModel, int i, boolean z, Function1<? super View, Unit> function1, Function1<? super View, Unit> function12) {
        View customView = ViewUtils5.inflateLayout(R.layout.dah, ViewUtils5.getLayoutInflater(context), null);
        ((TextView) customView.findViewById(R.id.znl)).setText(str);
        ViewGroup viewGroup = (ViewGroup) customView.findViewById(R.id.hra);
        if (view != null) {
            viewGroup.addView(view);
        }
        if (urlModel != null) {
            SmartImageView smartImageView = new SmartImageView(context);
            ViewUtils5.setLayoutParams(smartImageView, new FrameLayout.LayoutParams(DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(16))));
            viewGroup.addView(smartImageView);
            List<String> urlList = urlModel.getUrlList();
            String url;
            // The image URL is the list's first entry, or "" when the list or that entry is
            // missing.
            if (urlList == null || (url = ListUtils17.firstOrNull(urlList)) == null) {
                url = "";
            }
            ImageRequest5 request = ImageRequestFactory4.fromUrl(url);
            request.target = smartImageView;
            ViewUtils5.display(request);
        }
        // The count is shown only above one: a count of 3 shows "3", while 0 or 1 leaves the count
        // hidden.
        if (i > 1) {
            ViewUtils5.setLayoutVisibility(0, (LinearLayout) customView.findViewById(R.id.svn));
            ((TextView) customView.findViewById(R.id.yo0)).setText(String.valueOf(i));
            ViewUtils5.setVisibility(0, customView.findViewById(R.id.u3o));
            ViewUtils5.setOnClickListener((ViewGroup) customView.findViewById(R.id.sws), new ViewClickListener(function1, 131));
        }
        // This runs after the count block and targets the same container, so when both conditions
        // hold, both set a click listener on it.
        if (z) {
            ViewUtils5.setIconVisibility((TuxIconView) customView.findViewById(R.id.swa), 0);
            ViewUtils5.setVisibility(0, customView.findViewById(R.id.u3o));
            ViewUtils5.setOnClickListener((ViewGroup) customView.findViewById(R.id.sws), new ViewClickListener(function12, 132));
        }
        ViewUtils5.addOnGlobalLayoutListener(customView.getViewTreeObserver(), new DraftSizeLayoutListener(customView, 7));
        return customView;
    }
}
