/*
 * Wires the panel's views once the stub inflates. It sizes and labels the handle and gives it a
 * drag listener with fresh shared state. It stores the header, ruler, footer, list, version text
 * and buttons in the owning panel, and hides the header, footer, version text and both buttons so
 * that only the handle shows at first. A tap on the handle later reveals the header controls, and
 * ruler selections reveal the footer through setJson.
 */
package app.ui;

import Y.ACListenerS150S0100000_32;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PanelInflateListener implements ViewStub.OnInflateListener {

    public final NleDebugPanel owner;

    public PanelInflateListener(NleDebugPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        if (inflated == null) return;

        NleDebugPanel itself = owner;

        // 找到 handle
        final TextView handle = inflated.findViewById(R.id.z74);
        ViewUtils5.setTextViewVisibility(handle, View.VISIBLE);
        handle.setText("NLE");
        // 设置手柄大小 (80dp x 48dp)
        int openW = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, inflated.getResources().getDisplayMetrics());
        // Each size is converted from dp to pixels and truncated; at a density of 2.0, 80 by 48 dp
        // gives 160 by 96 px.
        int openH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, inflated.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams lp = handle.getLayoutParams();
        lp.width = openW;
        lp.height = openH;
        ViewUtils5.applyLayoutParams(handle, lp);
        handle.setBackgroundColor(Color.BLUE);

        // 拖动依赖
        final MovementScore dx = new MovementScore();
        final MovementScore dy = new MovementScore();
        final MovementScore downX = new MovementScore();
        final MovementScore downY = new MovementScore();
        final int touchSlop = ViewConfiguration.get(inflated.getContext()).getScaledTouchSlop();
        final BooleanHolder dragging = new BooleanHolder();
        // The holders are created fresh for each inflation and shared only with this listener, so
        // the offsets and the drag flag carry from press to move to release.
        handle.setOnTouchListener(new DragTouchListener5(dx, dy, downX, downY, dragging, touchSlop, inflated, itself));

        // Header
        itself.headerLayout = inflated.findViewById(R.id.dli);
        ViewUtils5.setLayoutVisibility(View.GONE, itself.headerLayout);
        // close button
        TextView dumpV = inflated.findViewById(R.id.ca1);
        if (dumpV != null) {
            dumpV.setText("close");
        }
        // Each panel control gets the same listener class with the panel and a different integer
        // code: 134 for this close view, 137 for the footer close, 135 for DUMP and 136 for
        // Effect.
        ViewUtils5.setClickListener(new ACListenerS150S0100000_32(itself, 134), dumpV);

        itself.rulerView = inflated.findViewById(R.id.x7q);
        // Clip, filter and track selections on the ruler reach setJson through PanelTrackCallback.
        itself.rulerView.setClipListener(new PanelTrackCallback(itself));

        // Footer
        itself.footerLayout = inflated.findViewById(R.id.dlj);
        ViewUtils5.setLayoutVisibility(View.GONE, itself.footerLayout); // 默认隐藏
        itself.recyclerView = inflated.findViewById(R.id.t7n);
        itself.recyclerView.setLayoutManager(new LinearLayoutManager(inflated.getContext(), RecyclerView.VERTICAL, false));
        final IndentedTextAdapter textAdapter = new IndentedTextAdapter();
        itself.recyclerView.setAdapter(textAdapter);
        // The adapter holds owner.items itself, so setJson's clear-and-refill plus
        // notifyDataSetChanged updates the list without another assignment.
        textAdapter.items = itself.items;
        textAdapter.notifyDataSetChanged();
        TextView footCloseV = inflated.findViewById(R.id.ca2);
        if (footCloseV != null) {
            footCloseV.setText("close");
        }
        ViewUtils5.setClickListener(new ACListenerS150S0100000_32(itself, 137), footCloseV);

        itself.versionText = inflated.findViewById(R.id.z75);
        // Hidden now and shown by a tap on the handle, like both buttons below.
        if (itself.versionText != null) {
            ViewUtils5.setTuxTextVisibility(itself.versionText, View.GONE);
        }
        if (itself.versionText != null) {
            itself.versionText.setText("ve version: 21.2.0.244");
        }

        itself.dumpButton = inflated.findViewById(R.id.ca0);
        if (itself.dumpButton != null) {
            itself.dumpButton.setText("DUMP");
        }
        if (itself.dumpButton != null) {
            ViewUtils5.setButtonVisibility(View.GONE, itself.dumpButton);
        }
        if (itself.dumpButton != null) {
            ViewUtils5.setClickListener(new ACListenerS150S0100000_32(itself, 135), itself.dumpButton);
        }

        itself.effectButton = inflated.findViewById(R.id.c_i);
        if (itself.effectButton != null) {
            itself.effectButton.setText("Effect");
        }
        if (itself.effectButton != null) {
            ViewUtils5.setButtonVisibility(View.GONE, itself.effectButton);
        }
        if (itself.effectButton != null) {
            ViewUtils5.setClickListener(new ACListenerS150S0100000_32(itself, 136), itself.effectButton);
        }

        // long click on the DUMP button
        if (itself.dumpButton != null) {
            // The DUMP button also gets a long-click listener built with the panel and the code 4.
            itself.dumpButton.setOnLongClickListener(new LongClickListener8(itself, 4));
        }
    }
}
