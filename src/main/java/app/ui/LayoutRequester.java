/*
 * Resolves a layout for a callback function. A non-null layout passed to accept goes straight to
 * the function. A null one makes it ask the link-mic channel for the layout whose id and version
 * sit in the SEI data's DSL. The channel's reply then reaches the same function through a
 * FunctionLayoutCallback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.android.livesdk.sei.SeiDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes a given layout to the callback; without one, requests the layout named in the SEI data first.
 */
public final class LayoutRequester implements LayoutCallback {
    public final SeiAppData appData;
    public final Function1<Layout, Unit> callback;
    public final LinkMicChannelApi channelApi;

    @SuppressWarnings("unchecked")
    public LayoutRequester(SeiAppData seiAppData, Function1<? super Layout, Unit> function1,
                           LinkMicChannelApi linkMicChannelApi) {
        this.appData = seiAppData;
        this.callback = (Function1<Layout, Unit>) function1;
        this.channelApi = linkMicChannelApi;
    }

    @Override
    public final void accept(Layout layout) {
        // A null layout means it must be fetched. If the SEI data has no DSL, or the DSL has no
        // layoutId, the method returns and the callback is never invoked.
        if (layout == null) {
            SeiDsl dsl = this.appData.dsl;
            if (dsl != null) {
                String str = dsl.layoutId;
                if (str != null) {
                    // Inside this branch dsl is non-null, so the version sent is always
                    // dsl.version. Wrapping the same callback means the fetched layout lands where
                    // a directly supplied one would.
                    this.channelApi.requestLayout(dsl != null ? dsl.version : -1, str, new FunctionLayoutCallback(this.callback), null);
                    return;
                }
                return;
            }
            return;
        }
        this.callback.invoke(layout);
    }
}
