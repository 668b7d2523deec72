/*
 * Contract for a preview settings item that binds and updates item views for different row
 * layouts. It also reacts to visibility, attach, click and recycle events. Because it extends
 * DefaultLifecycleObserver, implementations can also receive lifecycle callbacks when registered
 * as observers. onSwitchChanged takes a fragment transaction and data channel so a toggle can act
 * beyond the row itself.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface PreviewSettingHolder2 extends DefaultLifecycleObserver {
    void bindDiff(View view, ScalableTextView2 titleView, ScalableTextView2 valueView);

    void bindFull(View view, ScalableTextView2 titleView, ScalableTextView2 valueView, SwitchView2 switchView);

    void bindHeaderViews(View view, View headerView);

    void bindItemView(View view);

    void bindLabelAndValue(View view, View labelView);

    void bindSwitchRow(View view, View switchView, ScalableTextView2 titleView);

    void bindTriple(View view, View switchView, ScalableTextView2 titleView);

    void bindWithModel(View view, ScalableTextView2 titleView);

    void bindWithState(View view, SwitchView2 switchView);

    void hideContent(View view);

    void init();

    void onHiddenChanged(boolean hidden);

    void onItemAttached(View view);

    void onItemClicked(View view);

    void onItemRecycled(View view);

    /**
     * SettingsItemVhBinder calls this with null for extraView and fragmentManager, so
     * implementations must tolerate both being null.
     */
    void onSwitchChanged(View view, ScalableTextView2 titleView, CompoundButton compoundButton, View extraView, FragmentManager fragmentManager, FragmentTransaction2 fragmentTransaction, DataChannel dataChannel);

    void onViewCreated(View view);

    void showContent(View view);
}
