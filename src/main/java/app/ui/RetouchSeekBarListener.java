/*
 * Drives a retouch strength slider for RetouchPanelFragment. onStartTrackingTouch stores the
 * starting progress and calls onStartSeek. onProgressChanged maps each user move to a scaled value
 * for the selected resource. onStopTrackingTouch calls onStopSeek and sends an
 * adjust_retouch_value event. lastProgress carries state from start to stop, and each callback
 * takes its item from the primary list when the secondary tab layout is visible and from the
 * secondary list otherwise.
 */
package app.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

public final class RetouchSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Progress stored when a drag starts and reported as adjust_start_value when it stops.
     */
    public int lastProgress;
    public final RetouchPanelFragment fragment;

    public RetouchSeekBarListener(RetouchPanelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Puts the current actual progress into the title text and centres it on the thumb. The thumb
     * position is the bar's x plus its start padding plus scale times the track width; the text is
     * then clamped to stay 5.5 dp inside the fragment view. Bars that are not a
     * NegativeProgressSeekBar are left as they are.
     */
    public final void updateBubble(SeekBar seekBar) {
        int paddingStart = seekBar.getPaddingStart();
        int paddingEnd = seekBar.getPaddingEnd();
        int innerWidth = seekBar.getMeasuredWidth() - paddingStart - paddingEnd;
        if (!(seekBar instanceof NegativeProgressSeekBar)) {
            return;
        }

        TextView titleText = fragment.getTitleText();
        if (titleText != null) {
            titleText.setText(String.valueOf(((NegativeProgressSeekBar) seekBar).getActualProgress()));
        }

        TextView titleText2 = fragment.getTitleText();
        int width = 0;
        if (titleText2 != null) {
            width = titleText2.getMeasuredWidth();
        }
        // The measured width comes from the last layout pass, so it is 0 before the first one or
        // when there is no title text; a width of 55 dp is used then.
        if (width == 0) {
            width = DimensionUtils2.toPx(DpConverter2.toDp(55));
        }
        int width2 = width;

        NegativeProgressSeekBar npsb = (NegativeProgressSeekBar) seekBar;
        float scale = npsb.getScale();
        float progress = scale * innerWidth;

        float x = (float) seekBar.getX();
        float startPos = x + paddingStart + progress;
        // Example: x 0, start padding 40, track 1000, scale 0.5 and title width 110 give startPos
        // 540 and left 485.
        double left = startPos - (width2 / 2.0);

        TuxTextView v = fragment.getTitleText();
        if (v != null) {
            int result = (int) left;

            int screenWidth = fragment.mView.getWidth();
            int margin = DimensionUtils2.toPx(DpConverter2.toDp(5.5));
            int maxLimit = screenWidth - width2 - margin;

            // The upper clamp runs first and the lower one second, so the lower margin wins when
            // the view is narrower than the title plus both margins.
            if (result > maxLimit) {
                result = maxLimit;
            }

            int minLimit = DimensionUtils2.toPx(DpConverter2.toDp(5.5));

            if (result < minLimit) {
                result = minLimit;
            }

            ViewExt3.applyPadding(v, Integer.valueOf(result), null, null, null, false, 30);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made from code are ignored, so only user input reaches the scene action.
        if (!fromUser) {
            return;
        }

        app.ui.INSTANCE.getClass();
        BeautyParamSeekBarConfig config = (BeautyParamSeekBarConfig) seekBar.getTag(R.id.rii);

        NegativeProgressSeekBar npsb = (NegativeProgressSeekBar) seekBar;
        int actualProgress = npsb.getActualProgress();
        int positiveRange = config.positiveRange;
        int negativeRange = config.negativeRange;

        // With a negative range, each side is scaled in parts of 50: actual -25 with negativeRange
        // -80 gives (-25*-80)/-50 = -40, and actual 25 with positiveRange 60 gives 30. Otherwise
        // the scale is in parts of 100: 33 with positiveRange 80 gives 26 after integer
        // truncation.
        int mappedValue;
        if (negativeRange < 0) {
            if (actualProgress < 0) {
                mappedValue = (actualProgress * negativeRange) / -50;
            } else {
                mappedValue = (actualProgress * positiveRange) / 50;
            }
        } else {
            mappedValue = (actualProgress * positiveRange) / 100;
        }

        ResourceListView targetList;
        View secondaryTabs = fragment.getSecondaryTabLayout();
        // Visibility 0 is View.VISIBLE, so the primary list is used while the secondary tabs are
        // shown.
        if (secondaryTabs != null && secondaryTabs.getVisibility() == 0) {
            targetList = fragment.getPrimaryResourceList();
        } else {
            targetList = fragment.getSecondaryResourceList();
        }

        // The scene action runs only when a selected item exists, but the bubble is updated either
        // way.
        if (targetList != null) {
            EffectItemState state = targetList.getCurrentSelectItem();
            if (state != null) {
                ResourceItem item = state.resourceItem;
                if (item != null) {
                    ((RetouchPanelSceneActions) fragment.getSceneActions()).onSeekBarProgressChange.invoke(item, mappedValue);
                }
            }
        }

        updateBubble(seekBar);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        NegativeProgressSeekBar npsb = null;
        if (seekBar instanceof NegativeProgressSeekBar) {
            npsb = (NegativeProgressSeekBar) seekBar;
        }
        if (npsb != null) {
            npsb.animateThumb(true);
        }

        ResourceListView targetList;
        View secondaryTabs = fragment.getSecondaryTabLayout();
        if (secondaryTabs != null && secondaryTabs.getVisibility() == 0) {
            targetList = fragment.getPrimaryResourceList();
        } else {
            targetList = fragment.getSecondaryResourceList();
        }

        // Unlike onProgressChanged, onStartSeek is called even when the item is null.
        ResourceItem item = null;
        if (targetList != null) {
            EffectItemState state = targetList.getCurrentSelectItem();
            if (state != null) {
                item = state.resourceItem;
            }
        }
        ((RetouchPanelSceneActions) fragment.getSceneActions()).onStartSeek.invoke(item);

        // The raw getProgress value is stored here as the drag's starting value for the stop
        // event.
        this.lastProgress = seekBar.getProgress();
        updateBubble(seekBar);

        TuxTextView title = fragment.getTitleText();
        if (title != null) {
            ViewAnimUtils.slideOutDefault(title, 0L, 0.0f, null, 7);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        NegativeProgressSeekBar npsb = null;
        if (seekBar instanceof NegativeProgressSeekBar) {
            npsb = (NegativeProgressSeekBar) seekBar;
        }
        if (npsb != null) {
            npsb.animateThumb(false);
        }

        ResourceListView targetList;
        View secondaryTabs = fragment.getSecondaryTabLayout();
        // isPrimary picks the list passed to onStopSeek and also decides how the report fields
        // below are filled.
        boolean isPrimary = secondaryTabs != null && secondaryTabs.getVisibility() == 0;
        if (isPrimary) {
            targetList = fragment.getPrimaryResourceList();
        } else {
            targetList = fragment.getSecondaryResourceList();
        }

        // Bars that are not a NegativeProgressSeekBar report 0 as the end value.
        int actualProgress;
        if (seekBar instanceof NegativeProgressSeekBar) {
            NegativeProgressSeekBar npsb2 = (NegativeProgressSeekBar) seekBar;
            if (npsb2 != null) {
                actualProgress = npsb2.getActualProgress();
            } else {
                actualProgress = 0;
            }
        } else {
            actualProgress = 0;
        }

        ResourceItem item1 = null;
        if (targetList != null) {
            EffectItemState state = targetList.getCurrentSelectItem();
            if (state != null) {
                item1 = state.resourceItem;
            }
        }
        ((RetouchPanelSceneActions) fragment.getSceneActions()).onStopSeek.invoke(item1, actualProgress);

        // retouch always comes from the primary list, while subRetouch is read only when isPrimary
        // is false, so subRetouchType stays empty in the primary case.
        ResourceItem retouch = null;
        ResourceListView primaryList = fragment.getPrimaryResourceList();
        if (primaryList != null) {
            EffectItemState state = primaryList.getCurrentSelectItem();
            if (state != null) {
                retouch = state.resourceItem;
            }
        }

        ResourceItem subRetouch = null;
        if (!isPrimary) {
            ResourceListView secondaryList = fragment.getSecondaryResourceList();
            if (secondaryList != null) {
                EffectItemState state = secondaryList.getCurrentSelectItem();
                if (state != null) {
                    subRetouch = state.resourceItem;
                }
            }
        }

        VideoPublishEditModel editModel3 = BaseFilterFragment.getEditModel2();

        // With no usable id, the primary case falls back to "unknown" and the secondary case to an
        // empty string.
        String retouchResId = "unknown";
        if (isPrimary) {
            if (retouch != null) {
                String resId = retouch.getResourceId();
                retouchResId = resId != null ? resId : "unknown";
            }
        } else {
            String resId2 = "";
            if (subRetouch != null) {
                String resId = subRetouch.getResourceId();
                resId2 = resId != null ? resId : "";
            }
            retouchResId = resId2;
        }

        // Type is the primary selection's name first, then the secondary item's parent name, and
        // "unknown" when neither is found.
        String retouchType = "unknown";
        boolean foundRetouchType = false;
        if (retouch != null) {
            String type = retouch.getName();
            if (type != null) {
                retouchType = type;
                foundRetouchType = true;
            }
        }
        if (!foundRetouchType) {
            if (subRetouch != null) {
                ResourceItem parent = subRetouch.getParentResource();
                if (parent != null) {
                    String type = parent.getName();
                    if (type != null) {
                        retouchType = type;
                        foundRetouchType = true;
                    }
                }
            }
        }

        String subRetouchType = "";
        if (subRetouch != null) {
            String type = subRetouch.getName();
            if (type != null) {
                subRetouchType = type;
            }
        }

        int retouchOrder = 0;
        if (isPrimary) {
            if (retouch != null) {
                retouchOrder = retouch.getOrder();
            }
        } else {
            if (subRetouch != null) {
                retouchOrder = subRetouch.getOrder();
            }
        }
        // Order is made one-based: order 2 is reported as position 3, and no selection reports 1.
        int retouchPosition = retouchOrder + 1;

        int adjustEndValue = 0;
        if (seekBar instanceof NegativeProgressSeekBar) {
            NegativeProgressSeekBar npsb3 = (NegativeProgressSeekBar) seekBar;
            if (npsb3 != null) {
                adjustEndValue = npsb3.getActualProgress();
            }
        }

        app.ui.RetouchMobHelper helper = app.ui.RetouchMobHelper.INSTANCE;
        helper.getClass();
        ToolsLog.log(LogTag2.infoLevel, "RetouchMobEvent",
            "mobAdjustRetouchValue clickFrom = " + app.ui.RetouchMobHelper.clickFrom
            + " retouchType = " + retouchType + " subRetouchType = " + subRetouchType
            + " retouchPosition = " + retouchPosition + " adjustStartValue = " + lastProgress
            + " adjustEndValue = " + adjustEndValue + " clickFrom = " + app.ui.RetouchMobHelper.clickFrom);

        // Params start from the edit model and RetouchMobHelper's eventType, then add the click
        // source and this drag's fields.
        EventParams7 params = helper.buildEventParams(editModel3, app.ui.RetouchMobHelper.eventType);
        params.putString("click_from", app.ui.RetouchMobHelper.clickFrom);
        params.putString("retouch_res_id", retouchResId);
        params.putString("retouch_type", retouchType);
        params.putString("sub_retouch_type", subRetouchType);
        params.putInt(retouchPosition, "retouch_position");
        params.putInt(lastProgress, "adjust_start_value");
        params.putInt(adjustEndValue, "adjust_end_value");
        EventTracker43.trackEventAll("adjust_retouch_value", params.params);

        TuxTextView title = fragment.getTitleText();
        if (title != null) {
            ViewAnimations2.fadeOut(title, null, 15);
        }
    }
}
