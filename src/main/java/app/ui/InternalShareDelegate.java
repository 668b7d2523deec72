/*
 * Host-side entry point for in-app sharing. Host attachment and view creation are forwarded to the
 * service that InternalShareApiProvider returns. The feature checks read static flags on
 * DebugFlags or lazily resolved config values, and isEmojiPanelShown is the only one that combines
 * two conditions.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;

public final class InternalShareDelegate implements SharePanelHost {
    @Override
    public final void attachHost(HostActivity hostActivity) {
        IInternalShareApi.Companion.getClass();
        // The service is fetched from the provider on every call rather than cached here.
        InternalShareApiProvider.get().getService().attachHost(hostActivity);
    }

    @Override
    public final View createView(Context context, int i, ViewGroup viewGroup) {
        IInternalShareApi.Companion.getClass();
        return InternalShareApiProvider.get().getService().createView(context, i, viewGroup);
    }

    @Override
    public final boolean isCommentShareEnabled() {
        ShareSettingsHolder holder = DebugFlags.INSTANCE;
        return DebugFlags.commentShareEnabled;
    }

    @Override
    public final boolean isDebugEnabled() {
        return DebugFlags.debugEnabled;
    }

    @Override
    public final boolean isEmojiPanelShown() {
        ShareSettingsHolder holder = DebugFlags.INSTANCE;
        // True only when IM sharing is on and the emoji-panel-disabled value is false; either
        // condition alone hides the panel.
        return DebugFlags.imShareEnabled && !(Boolean) ShareFlags.emojiPanelDisabled.getValue();
    }

    @Override
    public final boolean isImHeadEnabled() {
        return (Boolean) ImHeadConfig.enabled.getValue();
    }

    @Override
    public final boolean isImShareEnabled() {
        ShareSettingsHolder holder = DebugFlags.INSTANCE;
        return DebugFlags.imShareEnabled;
    }

    @Override
    public final boolean isLongPressAllowed(ProductListState productListState) {
        // Delegates the long-press decision to the shared limit rules for the given product list
        // state.
        return ShareLimitUtilsKt.isLongPressPanelAllowed(productListState);
    }
}
