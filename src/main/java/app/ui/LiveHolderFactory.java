/*
 * Inflates layout dz6 into EmoteListViewHolder2 instances, passing each one a host setting flag.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveHolderFactory extends ItemBinderBase2 {
    /**
     * Read once when the factory is constructed, so every holder it creates receives the same
     * value.
     */
    public final boolean hostSettingEnabled = ServiceLocator26.get(IHostSetting.class).v72();

    @Override
    public final int getLayoutId() {
        return R.layout.dz6;
    }

    @Override
    public final BaseViewHolder5 createHolder(View view) {
        return new EmoteListViewHolder2(view, this.hostSettingEnabled);
    }
}
