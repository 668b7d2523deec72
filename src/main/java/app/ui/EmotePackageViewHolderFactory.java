/*
 * Adapter part that inflates the emote package card and hands each holder the same emote and a
 * preview flag read once from host settings.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 表情包视图工厂
 */
final public class EmotePackageViewHolderFactory extends BaseEmoteAdapter {
    public final EmoteModel emoteModel;
    public final boolean isPreview;

    public EmotePackageViewHolderFactory(EmoteModel emoteModel) {
        this.emoteModel = emoteModel;
        // The host setting is read once per factory, so a change in it only takes effect for
        // factories created later.
        this.isPreview = ServiceLocator.getService(IHostSetting.class).isEmotePreviewEnabled();
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = ViewUtils5.inflate(inflater, R.layout.gp8, parent, false);
        // Every holder from this factory shares the emote and preview flag captured at
        // construction.
        return new EmotePackageViewHolder(itemView, emoteModel, isPreview);
    }
}
