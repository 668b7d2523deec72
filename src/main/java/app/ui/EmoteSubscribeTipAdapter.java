/*
 * Adapter for SubscribeTipModel rows that inflates R.layout.gs3 into an
 * EmoteSubscribeTipViewHolder, which does all the binding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmoteSubscribeTipAdapter extends BaseEmoteAdapter<SubscribeTipModel, EmoteSubscribeTipViewHolder> {
    public EmoteSubscribeTipAdapter(EmoteEventListener listener) {
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder createHolder(@NonNull LayoutInflater layoutInflater,
                                                             @NonNull ViewGroup viewGroup) {
        return new EmoteSubscribeTipViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.gs3,
                viewGroup, false));
    }
}
