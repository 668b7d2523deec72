/*
 * Adapter that inflates layout hcb into MultiGuestQuickCallViewHolder. Each holder gets the data
 * channel, lifecycle owner, lottie helper and the single BoundFlagAccessor. The accessor points
 * back at this adapter's bound field, so every holder created here reads and sets the same flag.
 * The flag starts false, and this class never resets it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

/**
 * 快速连接面板绑定器。
 * 只在没有 payload 的完整绑定时绑定数据。
 */
public final class QuickConnectBinder extends EoyBaseAdapter {

    public final DataChannel channel;
    public final LifecycleOwner owner;
    public final QuickConnectLottieHelper lottieHelper;
    /**
     * Shared by all holders through flagAccessor; Java's default false until markBound is called.
     */
    public boolean bound;
    public final BoundFlagAccessor flagAccessor;

    public QuickConnectBinder(DataChannel channel, LifecycleOwner owner,
            QuickConnectLottieHelper lottieHelper) {
        this.channel = channel;
        this.owner = owner;
        this.lottieHelper = lottieHelper;
        this.flagAccessor = new BoundFlagAccessor(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new MultiGuestQuickCallViewHolder(
                ViewUtils5.inflate(inflater, R.layout.hcb, viewGroup, false),
                channel, owner, lottieHelper, flagAccessor);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object bindData, List list) {
        // A bind that carries payloads, e.g. list ["x"], skips binding entirely and leaves the
        // holder as it was.
        if (list.isEmpty()) {
            bind(viewHolder, bindData);
        }
    }
}
