/*
 * Builds the stop-autoplay mask card, which holds a single replay button. Clicking the button runs
 * ReplayClickAdapter, which calls the provider's onDismiss.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class ReplayVideoModelFactory implements ComponentDataProvider {

    public final AutoplayMaskProvider holder;

    public ReplayVideoModelFactory(AutoplayMaskProvider autoplayMaskProvider) {
        this.holder = autoplayMaskProvider;
    }

    @Override
    public final MaskCard create() {
        AutoplayMaskProvider autoplayProvider = holder;
        Context context = autoplayProvider.context;
        String string = context.getString(R.string.ixd);
        ButtonStyle15 buttonStyle = ButtonStyle15.PRIMARY;

        AutoplayMaskProvider provider = autoplayProvider;
        ReplayClickAdapter function = new ReplayClickAdapter(provider);

        // Theme attribute yt, the value 0.8 and the replay icon fill the three optional
        // ActionButton3 slots that the other mask factories leave null.
        Integer num = R.attr.yt;
        Float f = Float.valueOf(0.8f);
        Integer num2 = R.raw.icon_replay_fill;
        ActionButton3 buttonModel = new ActionButton3(string, "replay_video", buttonStyle, function, num, f, num2, false);

        StopAutoplayMaskModel stopAutoplayMaskModel = new StopAutoplayMaskModel(buttonModel);
        return stopAutoplayMaskModel;
    }
}
