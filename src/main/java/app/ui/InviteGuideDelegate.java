/*
 * An adapter delegate that creates invite guide rows and passes each one the no-argument click
 * action supplied at construction.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InviteGuideDelegate extends EoyBaseAdapter {
    public final Function0<Unit> onClick;

    /**
     * The InviteGuideAction is stored as a Function0, so it has to implement that interface.
     */
    public InviteGuideDelegate(InviteGuideAction action) {
        this.onClick = action;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new InviteGuideViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.hc9, viewGroup, false), this.onClick);
    }
}
