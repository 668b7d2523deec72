/*
 * Item delegate for rows that use the R.layout.gff layout. Each row's root view is wrapped in a
 * LynxFlashViewHolder, and every holder receives the single FlashDataProvider given to the
 * constructor.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.api.pcs.infra.flashcomponent.FlashDataProvider;
import com.ss.android.ugc.tiktok.lite.R;

public final class PackageHolderFactory extends ItemDelegate {
    /**
     * Handed unchanged to every holder that createHolder builds.
     */
    public final FlashDataProvider provider;

    @Override
    public ItemViewHolder createHolder(View rootView) {
        return new LynxFlashViewHolder(rootView, this.provider);
    }

    @Override // X.ItemDelegate
    public int getLayoutId() {
        return R.layout.gff;
    }

    public PackageHolderFactory(FlashDataProvider flashDataProvider) {
        this.provider = flashDataProvider;
    }
}
