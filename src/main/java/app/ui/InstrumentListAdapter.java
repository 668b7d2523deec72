/*
 * Shows a single-choice list of CardNumberItem instruments for an AutofillSecondaryFragment. The
 * selection is kept twice: as an instrument id that decides which check box is ticked, and as a
 * position used to redraw the previously selected row. Each row shows an icon, a title and a check
 * box, and taps on the row and check changes reach PositionClickListener instances built with this
 * adapter and the row's position. selectInstrument moves the selection and redraws both affected
 * rows.
 */
package app.ui;

import Y.PositionClickListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.AutofillApi.CardNumberItem;
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.fragment.AutofillSecondaryFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class InstrumentListAdapter extends RecyclerAdapter {
    /**
     * May be null. When present, its context is used to pick the icon URL, resolve the placeholder
     * and size the corners.
     */
    public final AutofillSecondaryFragment fragment;
    public List<CardNumberItem> instruments = new ArrayList();
    /**
     * A value of -1 means the selected row's position is unknown; onBindViewHolder fills it in
     * when it binds the row whose id matches.
     */
    public int selectedPosition = -1;
    /**
     * Compared with TextUtils.equals, so an item whose instrumentId is null never matches it.
     */
    public String selectedInstrumentId = "";

    @Override
    public final int getItemCount() {
        return this.instruments.size();
    }

    public InstrumentListAdapter(AutofillSecondaryFragment autofillSecondaryFragment) {
        this.fragment = autofillSecondaryFragment;
    }

    /**
     * Does nothing when the item at i already has the selected id. Otherwise it stores that id
     * (null as ""), takes i as the position, and redraws row i and the old position; for example,
     * moving from 2 to 5 rebinds rows 5 and 2.
     */
    public final void selectInstrument(int i) {
        if (!TextUtils.equals(this.selectedInstrumentId, ((CardNumberItem) ListProtector.get(this.instruments, i)).instrumentId)) {
            int i2 = this.selectedPosition;
            String str = ((CardNumberItem) ListProtector.get(this.instruments, i)).instrumentId;
            if (str == null) {
                str = "";
            }
            this.selectedInstrumentId = str;
            this.selectedPosition = i;
            notifyItemChanged(i);
            notifyItemChanged(i2);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        InstrumentViewHolder instrumentViewHolder = (InstrumentViewHolder) viewHolder;
        String str2 = ((CardNumberItem) ListProtector.get(this.instruments, i)).icon;
        AutofillSecondaryFragment autofillSecondaryFragment = this.fragment;
        Activity activity = null;
        Context fragmentContext;
        // The activity is found through the fragment's context; without a fragment or context it
        // stays null.
        if (autofillSecondaryFragment != null && (fragmentContext = autofillSecondaryFragment.getContext()) != null) {
            activity = ContextUtils2.getActivity(fragmentContext);
        }
        // Inside a HostActivity, the URL comes from CashierTextUtils.pickLocalized with the
        // activity, icon and darkModeIconUrl, and null becomes "". Elsewhere the raw icon is used,
        // and null becomes " ".
        if (activity instanceof HostActivity) {
            CashierTextUtils cashierTextUtils = CashierTextUtils.INSTANCE;
            AutofillSecondaryFragment autofillSecondaryFragment2 = this.fragment;
            Activity activity2 = null;
            Context fragmentContext2;
            if (autofillSecondaryFragment2 != null && (fragmentContext2 = autofillSecondaryFragment2.getContext()) != null) {
                activity2 = ContextUtils2.getActivity(fragmentContext2);
            }
            String str3 = ((CardNumberItem) ListProtector.get(this.instruments, i)).icon;
            String str4 = ((CardNumberItem) ListProtector.get(this.instruments, i)).darkModeIconUrl;
            cashierTextUtils.getClass();
            str2 = CashierTextUtils.pickLocalized(activity2, str3, str4);
            if (str2 == null) {
                str2 = "";
            }
        } else if (str2 == null) {
            str2 = " ";
        }
        LightenImageRequestBuilder fromUrl = ImageRequestFactory4.fromUrl(str2);
        // Icons scale centre-inside, with a theme-resolved placeholder only when a context is
        // available.
        fromUrl.requestListener = ImageScaleType.CENTER_INSIDE;
        AutofillSecondaryFragment autofillSecondaryFragment3 = this.fragment;
        Drawable drawable = null;
        Context context = autofillSecondaryFragment3 == null ? null : autofillSecondaryFragment3.getContext();
        if (context != null) {
            drawable = ThemeAttrResolver2.resolveDrawable(R.attr.c6, context);
        }
        fromUrl.placeholderDrawable = drawable;
        fromUrl.target = instrumentViewHolder.icon;
        ViewUtils5.loadImage(fromUrl);
        SmartImageView smartImageView = instrumentViewHolder.icon;
        if (smartImageView != null) {
            // Corner options use a ratio of 4 dp converted to pixels for the fragment's context.
            ImageRequestBuilder3 imageRequestBuilder3 = new ImageRequestBuilder3();
            AutofillSecondaryFragment autofillSecondaryFragment4 = this.fragment;
            imageRequestBuilder3.ratio = ScreenUtils10.dpToPx(4.0f, autofillSecondaryFragment4 != null ? autofillSecondaryFragment4.getContext() : null);
            smartImageView.setCircleOptions(new CircleOptions2(imageRequestBuilder3));
        }
        TextView textView = instrumentViewHolder.title;
        if (textView != null) {
            textView.setText(((CardNumberItem) ListProtector.get(this.instruments, i)).title);
        }
        // Both branches set the check box because holders are reused, so a row must clear a tick
        // left over from an earlier item.
        if (TextUtils.equals(this.selectedInstrumentId, ((CardNumberItem) ListProtector.get(this.instruments, i)).instrumentId)) {
            CheckableView2 checkableView2 = instrumentViewHolder.checkBox;
            if (checkableView2 != null) {
                checkableView2.setChecked(true);
            }
            // Fills in a position that is still unknown, so a later selectInstrument can redraw
            // this row when the selection moves away.
            if (this.selectedPosition == -1) {
                this.selectedPosition = i;
            }
        } else {
            CheckableView2 checkableView22 = instrumentViewHolder.checkBox;
            if (checkableView22 != null) {
                checkableView22.setChecked(false);
            }
        }
        // The listeners capture i at bind time; the row root and the check box each get their own
        // PositionClickListener.
        ViewUtils5.setOnClick(new PositionClickListener(this, i, 0), instrumentViewHolder.root);
        CheckableView2 checkableView23 = instrumentViewHolder.checkBox;
        if (checkableView23 != null) {
            ViewUtils5.setOnCheckedChange(checkableView23, new PositionClickListener(this, i, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the row without attaching it, because RecyclerView attaches it later.
        InstrumentViewHolder instrumentViewHolder = new InstrumentViewHolder(ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.getContext()), R.layout.e15, viewGroup, false));
        try {
            View view = instrumentViewHolder.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, ViewTagHelper.resolve(viewGroup));
            }
        } catch (Throwable unused) {
        }
        instrumentViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // Applies the same parent guard as AdPaymentListAdapter: when the setting allows it, a
            // view that already has a parent is reported and detached, and errors go to the
            // reporters.
            if (instrumentViewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.getInstance().getClass();
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(InstrumentViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) instrumentViewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.detachFromParent(instrumentViewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Records this holder class as the most recently created one.
        CrashContext.holderClassName = InstrumentViewHolder.class.getName();
        return instrumentViewHolder;
    }
}
