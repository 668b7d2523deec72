/*
 * PdpGalleryState whose four callbacks all do nothing. It keeps no state, so calls in any order,
 * even after release, have no effect.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.List;

/**
 * 空实现
 *
 */
public final class NoOpMediaListener implements PdpGalleryState {

    @Override
    public void onSkuItemChanged(@NonNull SkuValueItem item) {
    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onImagesChanged(int newMainIndex, @NonNull List<Image> itemImages) {
    }

    @Override
    public void release() {
    }
}
