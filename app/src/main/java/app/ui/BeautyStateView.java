/*
 * Contract for a view that shows composer state: a loading indicator, per-composer float values, a
 * composer list, clearing, and an enabled flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.beauty.ComposerBeauty;

import java.util.List;
import java.util.Map;

public interface BeautyStateView {
    void showLoading();
    void hideLoading();
    void setValues(Map<ComposerBeauty, Float> values);
    void clear();
    void setEnabled(boolean enabled);
    void showComposers(List<ComposerBeauty> composers);
}
