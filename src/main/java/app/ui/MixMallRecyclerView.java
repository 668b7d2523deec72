/*
 * RecyclerView for the mix mall body that owns one ItemDiffCallback10 over LynxItemVo, plus host
 * and hybrid adapter references set from outside. Both constructors end in the three-argument one,
 * which also turns off item animations and registers an AttachStateListener.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.ECHybridAdapter;

public final class MixMallRecyclerView extends RecyclerView {

    public final ItemDiffCallback10<LynxItemVo> diffCallback;
    public ContainerController host;
    public ECHybridAdapter hybridAdapter;


    public MixMallRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MixMallRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Created once per view, so its old and new snapshots persist across updates.
        diffCallback = new ItemDiffCallback10<>(0);
        // 禁用 item 动画
        setItemAnimator(null);
        addOnAttachStateChangeListener(new AttachStateListener());
    }


}
