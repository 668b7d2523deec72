/*
 * Frame layout that hosts the phone-camera link choices. The constructor inflates its layout under
 * a day or dark theme, and setPosition builds the ChoiceAdapter2 that drives the embedded
 * RecyclerView.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PhoneCameraLinkView extends FrameLayout {
    public ChoiceAdapter2 adapter;

    public final DataChannel channel;

    public final ChoiceAdapter2 getAdapter() {
        return this.adapter;
    }

    public final DataChannel getDataChannel() {
        return this.channel;
    }

    public final void setAdapter(ChoiceAdapter2 adapter) {
        this.adapter = adapter;
    }

    public final void setPosition(int i) {
        // Replaces any adapter set earlier. If the layout has no R.id.say RecyclerView, the new
        // adapter is stored but not attached.
        this.adapter = new ChoiceAdapter2(this, i, this.channel);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.say);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }
    }

    public PhoneCameraLinkView(Context context, DataChannel dataChannel) {
        super(context, null, 0);
        this.channel = dataChannel;
        int i = R.style.x4;
        // Style x2 is used for a dark theme and x4 otherwise; the cloned inflater applies it to
        // the inflated gm8 layout.
        if (ThemeUtils.isDarkTheme(context)) {
            i = R.style.x2;
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, i);
        ViewUtils5.inflate(ViewUtils5.getInflater(context).cloneInContext(wrapper), R.layout.gm8, this, true);
    }
}
