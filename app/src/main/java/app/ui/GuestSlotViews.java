package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class GuestSlotViews {

    public final View root;

    public final View slotView4;

    public final View slotView5;

    public final View slotView6;

    public final List<DraweeImageView> slotList;

    public final List<View> viewList;

    /**
     * The first three lookups are cast to DraweeImageView, so the layout must hold that type under
     * those ids or the cast throws.
     */
    public GuestSlotViews(View view) {
        this.root = view;
        View slotView1 = view.findViewById(R.id.nku);
        View slotView2 = view.findViewById(R.id.nkw);
        View slotView3 = view.findViewById(R.id.nky);
        this.slotView4 = view.findViewById(R.id.nkv);
        this.slotView5 = view.findViewById(R.id.nkx);
        this.slotView6 = view.findViewById(R.id.nkz);
        this.slotList = CollectionsKt.listOf(new DraweeImageView[]{(DraweeImageView) slotView1, (DraweeImageView) slotView2, (DraweeImageView) slotView3});
        // The other three views are also exposed one by one through the slotView fields.
        this.viewList = CollectionsKt.listOf(new View[]{this.slotView4, this.slotView5, this.slotView6});
    }
}
