/*
 * Contract for selecting or clearing an effect by object or index, reading the selection back, and
 * hearing about tab changes, where the page listener passes the effect type with fromUser false.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public interface EffectSelectionCallback2 {
    void clearSelection();
    void selectEffect(LiveEffect effect);
    void selectIndex(int index);

    LiveEffect getSelectedEffect();

    int getSelectedIndex();
    void onTabChanged(int index, boolean fromUser);
}
