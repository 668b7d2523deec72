/*
 * Same index-driven icon highlighter as PrivilegeIconUpdate, bound to the other subscription
 * fragment class and its own pair of drawables. Each call paints every icon with the normal
 * background and then paints the icon at the index, capped at 4, with the selected one. The first
 * index-1 call while the shared flag is true clears the flag and schedules HideSpotlightTextTaskB
 * on the text view after 5000 ms.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivilegeIconUpdateAlt extends Lambda implements Function1 {
    public final List<ImageView> icons;
    public final Handler handler;
    public final BooleanRef progress;
    public final SubscriptionPrivilegeDetailFragment fragment;
    public final TextView view;

    @Override
    public Object invoke(Object p1) {
        int iIntValue = ((Number) p1).intValue();
        // Clearing the shared flag makes the delayed hide a one-time event for all users of this
        // BooleanRef.
        if (iIntValue == 1 && this.progress.element) {
            this.progress.element = false;
            ViewUtils2.postDelayed(5000L, this.handler, new HideSpotlightTextTaskB(this.view));
        }
        // A drawable is fetched through requireContext for each icon, so this fails with an
        // exception if the fragment has detached.
        for (View view : this.icons) {
            view.setBackground(this.fragment.requireContext().getDrawable(com.ss.android.ugc.tiktok.lite.R.drawable.e9q));
        }
        List<ImageView> list = this.icons;
        // The cap keeps large indices on the last slot: an index of 9 becomes 4, which needs a
        // list of at least five icons.
        if (iIntValue > 4) {
            iIntValue = 4;
        }
        ((View) ListProtector.get(list, iIntValue)).setBackground(this.fragment.requireContext().getDrawable(com.ss.android.ugc.tiktok.lite.R.drawable.e9p));
        return Unit.INSTANCE;
    }

    public PrivilegeIconUpdateAlt(BooleanRef progress, BPEAHandler handler, List list, SubscriptionPrivilegeDetailFragment fragment, TextView textView) {
        super(1);
        this.progress = progress;
        this.handler = handler;
        this.icons = list;
        this.fragment = fragment;
        this.view = textView;
    }
}
