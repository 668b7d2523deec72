/*
 * Adapter delegate for AI playbook summary rows: it inflates the row layout into an
 * AiPlaybookSummaryViewHolder that shares this delegate's select listener, then binds each
 * summary.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multilive.model.AiPlaybookSummary;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class AiPlaybookSummaryDelegate extends EoyBaseAdapter {
    public final AiPlaybookSelectListener listener;

    /**
     * This takes an AiPlaybookOpener but stores it as an AiPlaybookSelectListener, so the opener
     * type must be assignable to that interface.
     */
    public AiPlaybookSummaryDelegate(AiPlaybookOpener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AiPlaybookSummaryViewHolder(ViewUtils5.inflate(inflater, R.layout.h8k, parent, false), listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object data, List payloads) {
        AiPlaybookSummaryViewHolder holder = (AiPlaybookSummaryViewHolder) viewHolder;
        AiPlaybookSummary item = (AiPlaybookSummary) data;
        // A non-empty payload list rebinds the row directly through bindSummary; an empty one
        // defers to the base class's bindDefault.
        if (!payloads.isEmpty()) {
            int pos = holder.getLayoutPosition();
            holder.bindSummary(item);
        } else {
            bindDefault(holder, item);
        }
    }
}
