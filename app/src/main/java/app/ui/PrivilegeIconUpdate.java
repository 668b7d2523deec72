/*
 * One-argument callback that highlights one icon in a row of image views by index. Every icon
 * first gets the normal background, then the icon at the index, capped at 4, gets the highlighted
 * one. On the first call with index 1 while the shared progress flag is set, it clears the flag
 * and posts a task to the handler that hides the text view five seconds later.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivilegeIconUpdate extends Lambda implements Function1 {
    public final List<ImageView> icons;
    public final Handler handler;
    public final BooleanRef progress;
    public final SubscriptionPrivilegeDetailFragment fragment;
    public final TextView view;

    @Override
    public Object invoke(Object p1) {
        int iIntValue = ((Number) p1).intValue();
        // The flag is a shared BooleanRef, so clearing it stops every later index-1 call made with
        // the same ref from posting the hide task again.
        if (iIntValue == 1 && this.progress.element) {
            this.progress.element = false;
            ViewUtils2.postDelayed(5000L, this.handler, new HideSpotlightTextTaskA(this.view));
        }
        // Resetting all icons first leaves exactly one highlighted icon after each call;
        // requireContext throws if the fragment is not attached.
        for (View view : this.icons) {
            view.setBackground(this.fragment.requireContext().getDrawable(com.ss.android.ugc.tiktok.lite.R.drawable.cvp));
        }
        List<ImageView> list = this.icons;
        // Indices above 4 map to 4, so an index of 7 highlights the icon at position 4; the list
        // needs at least five icons for that case.
        if (iIntValue > 4) {
            iIntValue = 4;
        }
        ((View) ListProtector.get(list, iIntValue)).setBackground(this.fragment.requireContext().getDrawable(com.ss.android.ugc.tiktok.lite.R.drawable.cvo));
        return Unit.INSTANCE;
    }

    public PrivilegeIconUpdate(BooleanRef progress, BPEAHandler handler, List list, SubscriptionPrivilegeDetailFragment fragment, TextView textView) {
        super(1);
        this.progress = progress;
        this.handler = handler;
        this.icons = list;
        this.fragment = fragment;
        this.view = textView;
    }
}
