/*
 * An adapter delegate that creates image banner holders and gives each one the click and close
 * callbacks it received at construction.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BannerItemDelegate extends EoyBaseAdapter {
    public final Function2<String, String, Unit> onBannerClick;
    public final Function1<Integer, Unit> onBannerClosed;

    /**
     * The closed handler comes first and the click handler second, the reverse of the field order;
     * because the types differ, swapping them at a call site fails to compile.
     */
    public BannerItemDelegate(BannerClosedHandlerA closedHandler, BannerClickHandlerB clickHandler) {
        this.onBannerClick = clickHandler;
        this.onBannerClosed = closedHandler;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ImageBannerViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.hc6, viewGroup, false), this.onBannerClick, this.onBannerClosed);
    }
}
