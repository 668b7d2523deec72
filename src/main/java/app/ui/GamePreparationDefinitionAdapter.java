/*
 * Lists stream definition choices in a RecyclerView and marks the selected and suggested entries.
 * The constructor records the index of the first item flagged as selected, and selectedIndex stays
 * 0 when none is. Each bind copies the item's name, description and selected flag onto the row's
 * views, skipping any view that was not found. It shows the suggested tag only when the strategy
 * center setting is on and the item is suggested. Taps go to a SharedClickListener built from this
 * adapter, the holder and the value 17. Holder creation repeats the badge adapter's tagging and
 * parent check, but for a single view type.
 */
package app.ui;

import app.listeners.SharedClickListener;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.game.broadcast.speeddetector.GamePreparationDefinitionDialog;
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHVideoQualityStrategyManagerGameSettings;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

public final class GamePreparationDefinitionAdapter extends RecyclerAdapter {
    /**
     * Not final, so the list can be replaced; getItemCount and binding read whichever list is
     * current.
     */
    public List<GamePreparationLiveQualityItem> definitions;
    public final GamePreparationDefinitionDialog dialog;
    public final DataChannel dataChannel;
    public final GamePreparationDefinitionChangeListener listener;
    public final RecyclerView recyclerView;
    /**
     * Index of the first item whose selected flag was true at construction, or 0 if there is none;
     * in this class only the constructor sets it.
     */
    public int selectedIndex;
    public boolean initialized;

    public GamePreparationDefinitionAdapter(GamePreparationDefinitionDialog gamePreparationDefinitionDialog, RecyclerView recyclerView, List<GamePreparationLiveQualityItem> list, DataChannel dataChannel, GamePreparationDefinitionChangeListener gamePreparationDefinitionChangeListener) {
        this.dialog = gamePreparationDefinitionDialog;
        this.recyclerView = recyclerView;
        this.definitions = list;
        this.dataChannel = dataChannel;
        this.listener = gamePreparationDefinitionChangeListener;
        // The size comes from the passed list, which is the same list just stored in definitions.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (ListProtector.get(this.definitions, i).selected) {
                this.selectedIndex = i;
                // The loop stops at the first match, so when several items are selected the lowest
                // index wins; for example, flags false, true, true give selectedIndex 1.
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.definitions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        GamePreparationDefinitionViewHolder gamePreparationDefinitionViewHolder = (GamePreparationDefinitionViewHolder) viewHolder;
        final GamePreparationLiveQualityItem gamePreparationLiveQualityItem = ListProtector.get(this.definitions, i);
        gamePreparationDefinitionViewHolder.getClass();
        Map<String, Object> map = GlobalParamStore.params;
        ScalableTextView radioButton = gamePreparationDefinitionViewHolder.radioButton;
        if (radioButton != null) {
            // The radio button is made non-clickable so it does not take taps, leaving them to the
            // row's click listener set at the end of binding.
            radioButton.setClickable(false);
        }
        ScalableTextView2 title = gamePreparationDefinitionViewHolder.title;
        if (title != null) {
            title.setText(gamePreparationLiveQualityItem.name);
        }
        ScalableTextView2 subtitle = gamePreparationDefinitionViewHolder.subtitle;
        if (subtitle != null) {
            String description = gamePreparationLiveQualityItem.description;
            // Rows are recycled, so the subtitle is set on every bind, with an empty string when
            // the description is null.
            if (description == null) {
                description = "";
            }
            subtitle.setText(description);
        }
        ScalableTextView checkedButton = gamePreparationDefinitionViewHolder.radioButton;
        if (checkedButton != null) {
            // One selected flag drives three views (the radio check, the container's selected
            // state and the title's selected state), so the row's styling follows a single value.
            checkedButton.setChecked(gamePreparationLiveQualityItem.selected);
        }
        ConstraintLayout constraintLayout = gamePreparationDefinitionViewHolder.container;
        if (constraintLayout != null) {
            constraintLayout.setSelected(gamePreparationLiveQualityItem.selected);
        }
        ScalableTextView2 selectedTitle = gamePreparationDefinitionViewHolder.title;
        if (selectedTitle != null) {
            selectedTitle.setSelected(gamePreparationLiveQualityItem.selected);
        }
        gamePreparationDefinitionViewHolder.dialog.getClass();
        // Recycled rows need the tag set both ways; with the setting on and isSuggested true the
        // tag becomes VISIBLE (0), and in every other case it becomes GONE (8).
        if (TTLHVideoQualityStrategyManagerGameSettings.INSTANCE.enabledStrategyCenter() && gamePreparationLiveQualityItem.isSuggested) {
            ScalableTextView2 suggestedTag = gamePreparationDefinitionViewHolder.suggestedTag;
            if (suggestedTag != null) {
                ViewUtils5.setVisibility(suggestedTag, 0);
            }
        } else {
            ScalableTextView2 suggestedTag = gamePreparationDefinitionViewHolder.suggestedTag;
            if (suggestedTag != null) {
                ViewUtils5.setVisibility(suggestedTag, 8);
            }
        }
        // The whole row is the tap target; the listener receives this adapter, the holder and the
        // value 17.
        ViewUtils5.setOnClickListener(new SharedClickListener(this, gamePreparationDefinitionViewHolder, 17), gamePreparationDefinitionViewHolder.itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // All rows use one layout, so the view type argument appears only in the error report
        // below.
        View inflate = ViewUtils5.inflate(ViewUtils5.from(viewGroup.getContext()), R.layout.g66, viewGroup, false);
        RecyclerView.ViewHolder gamePreparationDefinitionViewHolder = new GamePreparationDefinitionViewHolder(dialog, inflate);
        try {
            // Any error while tagging is ignored so that creation continues.
            if (gamePreparationDefinitionViewHolder.itemView != null) {
                gamePreparationDefinitionViewHolder.itemView.setTag(R.id.ec2, ViewTagHelper.find(viewGroup));
            }
        } catch (Throwable ignored) {
        }
        gamePreparationDefinitionViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A freshly created row should have no parent; one that has a parent cannot be added
            // by RecyclerView, so it is reported and detached.
            if (gamePreparationDefinitionViewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.getInstance().getClass();
                    // The value defaults to true and stays true if the read throws, so reporting
                    // and detaching happen unless the setting is explicitly false.
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(GamePreparationDefinitionViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) gamePreparationDefinitionViewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeFromParent(gamePreparationDefinitionViewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Uses the class literal rather than getClass, since this adapter creates only one holder
        // type.
        CrashContext.holderClassName = GamePreparationDefinitionViewHolder.class.getName();
        return gamePreparationDefinitionViewHolder;
    }
}
