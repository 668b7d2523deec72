/*
 * Handles clicks on the curve speed resource list. Clicking an unselected preset applies it.
 * Clicking an already selected one opens the edit panel. Both paths report analytics. The outcome
 * depends on whether the clicked row is marked selected in the list adapter and on its index, and
 * indexes 0 and 1 get special handling. Presets are applied through the fragment's speed view
 * model. The editor opens by pushing a CurveSpeedEditFragment onto the fragment's FragmentCloser.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.DTResourcePanelFragment;
import com.ss.android.ugc.gamora.editorpro.videospeed.curve.CurveSpeedEditFragment;
import com.ss.android.ugc.gamora.editorpro.videospeed.curve.CurveSpeedFragment;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.ArrayList;

public final class CurveSpeedItemListener extends DefaultResourceItemListener {
    public final CurveSpeedFragment fragment;

    public CurveSpeedItemListener(CurveSpeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Nothing happens when item is null. Every path that does not return early ends by sending a
     * curve_speed_click event with the resource's name, or "none" when that name is null.
     */
    @Override
    public void onItemClick(int index, ResourceItem item, boolean isSelect) {
        ResourceListView listview = this.fragment.getResourceListView();
        EffectItemState effectItemState;
        EffectItemAdapter adapter;
        ArrayList<EffectItemState> items;
        // Selection is read from the adapter's state list, not from isSelect. Any null along the
        // chain, or no entry at index, counts as not selected.
        boolean isSelected = listview != null && (adapter = listview.getResourceListAdapter()) != null && (items = adapter.items) != null && (effectItemState = ListProtector.get(items, index)) != null && effectItemState.selected;
        if (item != null) {
            CurveSpeedFragment curveSpeedPanelFragment = this.fragment;
            // Index 0 can never open the edit panel: clicking it while it is selected returns at
            // once, without reporting anything.
            boolean notFirstItem = true;
            boolean isSecondItem = index == 1;
            if (index == 0) {
                notFirstItem = false;
            }
            String id = "none";
            if (!isSelected) {
                if (isSecondItem) {
                    EditorContext2 editorContext = curveSpeedPanelFragment.editorContext;
                    if (editorContext == null) {
                        return;
                    }
                    // The slot is read before the resource is applied, so the parameter check
                    // below sees the slot as it was before the change. With no selected slot,
                    // index 1 does nothing.
                    NLETrackSlot oldSlot = editorContext.getSelectedSlot();
                    if (oldSlot == null || !curveSpeedPanelFragment.getSpeedViewModel().applyCurveSpeedResource(item, curveSpeedPanelFragment.getActivity())) {
                        return;
                    }
                    ResourceListView listView = curveSpeedPanelFragment.getResourceListView();
                    if (listView != null) {
                        ResourceListView.selectMatching$default(listView, item.getEffectId(), null, 14);
                    }
                    // When the pre-apply slot lacks the curve speed parameter for this id,
                    // applying index 1 also opens the edit panel right away.
                    if (TimelineQueries.isCurveSpeedParamAbsent(oldSlot, "7373316919312519696")) {
                        curveSpeedPanelFragment.getSpeedViewModel().changeCurveSpeedEditPanelVisibility(true);
                        FragmentCloser fragmentCloser = curveSpeedPanelFragment.fragmentCloser;
                        if (fragmentCloser != null) {
                            DTResourcePanelFragment editFragment = new CurveSpeedEditFragment();
                            // autoShow is set to false before the push, after the view model has
                            // already been told to show the edit panel.
                            editFragment.autoShow = false;
                            fragmentCloser.push(editFragment);
                        }
                    }
                } else {
                    // A failed apply returns before the list selection moves and before any click
                    // event is sent.
                    if (!curveSpeedPanelFragment.getSpeedViewModel().applyCurveSpeedResource(item, curveSpeedPanelFragment.getActivity())) {
                        return;
                    }
                    ResourceListView listView2 = curveSpeedPanelFragment.getResourceListView();
                    if (listView2 != null) {
                        ResourceListView.selectMatching$default(listView2, item.getEffectId(), null, 14);
                    }
                }
            } else {
                if (!notFirstItem) {
                    return;
                }
                curveSpeedPanelFragment.getSpeedViewModel().changeCurveSpeedEditPanelVisibility(true);
                FragmentCloser fragmentCloser2 = curveSpeedPanelFragment.fragmentCloser;
                if (fragmentCloser2 != null) {
                    DTResourcePanelFragment editFragment2 = new CurveSpeedEditFragment();
                    editFragment2.autoShow = false;
                    fragmentCloser2.push(editFragment2);
                }
                // A selected item at any index other than 0 sends curve_speed_set_panel_show and
                // then falls through to also send curve_speed_click, so one click produces two
                // events.
                VideoPublishEditModel model = curveSpeedPanelFragment.getEditModel19();
                if (model != null) {
                    EditorContext2 editorContext2 = curveSpeedPanelFragment.editorContext;
                    String resourceEngName = curveSpeedPanelFragment.getSpeedViewModel().getResourceEngName(item);
                    if (resourceEngName == null) {
                        resourceEngName = "none";
                    }
                    EventReporter12.reportCurveSpeed(model, editorContext2, resourceEngName, "curve_speed_set_panel_show", null, null);
                }
            }
            VideoPublishEditModel videoPublishEditModel = curveSpeedPanelFragment.getEditModel19();
            if (videoPublishEditModel != null) {
                EditorContext2 editorContext3 = curveSpeedPanelFragment.editorContext;
                String resourceEngName2 = curveSpeedPanelFragment.getSpeedViewModel().getResourceEngName(item);
                if (resourceEngName2 != null) {
                    id = resourceEngName2;
                }
                EventReporter12.reportCurveSpeed(videoPublishEditModel, editorContext3, id, "curve_speed_click", null, null);
            }
        }
    }
}
