/*
 * Base for a privacy setting row that reads its restriction item, builds tip text, and forwards
 * click, select, start and resume events with tag data to a PrivacyLifecycleForwarder. The
 * PrivacyItemMarker supplies the item key, the tag ids, and optional tips, click and select
 * callbacks. Clicks are throttled through the clickable flag. refreshCallback ties the row to
 * settings-repository results, and each result launches a refresh of this row.
 */
package app.ui;

import Y.ItemClickRunnable;

import android.content.Context;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;

public abstract class PrivacyRestrictionItemView extends ComponentSection implements TextProvider3 {
    /**
     * Cleared on a click; while it is false, further clicks are swallowed.
     */
    public boolean clickable;
    public final BuildContext2 buildContext;
    public final PrivacyItemMarker itemMarker;
    public final PrivacyItemRefreshCallback refreshCallback;
    public final PrivacyLifecycleForwarder tracker;

    public PrivacyRestrictionItemView(PrivacyItemMarker privacyItemMarker, BuildContext2 buildContext) {
        this.itemMarker = privacyItemMarker;
        this.buildContext = buildContext;
        this.tracker = new PrivacyLifecycleForwarder(buildContext);
        this.refreshCallback = new PrivacyItemRefreshCallback(this);
        this.clickable = true;
        new LinkedHashMap();
    }

    /**
     * For a section item, the option whose optionId equals i supplies the tag id and the section's
     * own id becomes parentId. For example, options 1 and 2 with i = 2 give option 2's id. A plain
     * filter item uses its own id. Any other marker, or a section with no matching option, falls
     * back to "no_item_tag".
     */
    public CodedLabeledItem createTagInfo(int i) {
        Object obj;
        String str2;
        PrivacyItemMarker privacyItemMarker = this.itemMarker;
        if (privacyItemMarker instanceof PrivacySectionItem) {
            // Look up the option whose id matches the selected value
            Iterator it = ((ArrayList) ((PrivacySectionItem) privacyItemMarker).options).iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((PrivacyOptionItem) obj).optionId == i) {
                    break;
                }
            }
            BaseFilterItem baseFilterItem = (BaseFilterItem) obj;
            str2 = baseFilterItem == null ? null : baseFilterItem.id;
        } else if (privacyItemMarker instanceof BaseFilterItem) {
            str2 = ((BaseFilterItem) privacyItemMarker).id;
        } else {
            str2 = null;
        }
        if (str2 == null) {
            str2 = "no_item_tag";
        }
        CodedLabeledItem syn = new CodedLabeledItem(i, str2);
        if (this.itemMarker instanceof PrivacySectionItem) {
            syn.parentId = ((BaseFilterItem) this.itemMarker).id;
        }
        return syn;
    }

    /**
     * Like createTagInfo but without a selected value: it uses a filter item's id or
     * "no_item_tag", and for a section item parentId is set to that same marker's id.
     */
    public SimpleLabeledItem createTagData() {
        PrivacyItemMarker privacyItemMarker = this.itemMarker;
        String str = null;
        if (privacyItemMarker instanceof BaseFilterItem) {
            str = ((BaseFilterItem) privacyItemMarker).id;
        }
        if (str == null) {
            str = "no_item_tag";
        }
        SimpleLabeledItem syn = new SimpleLabeledItem(str);
        if (privacyItemMarker instanceof PrivacySectionItem) {
            syn.parentId = ((BaseFilterItem) privacyItemMarker).id;
        }
        return syn;
    }

    /**
     * Default text exists only for tips type 1. A tips callback can replace it, but a null
     * callback result keeps the default, which may itself be null.
     */
    public String getTipsText(Context context) {
        String str = null;
        if (getPrivacyItem().getTipsType() == 1) {
            str = context.getString(TpscPrivacyHelper.getPrivacyBusinessHelper().tipsText);
        }
        ThreeArgCallback<PrivacyRestrictionItemView, Context, String, String> tipsCallback = this.itemMarker.getTipsCallback();
        if (tipsCallback != null) {
            String invoke = tipsCallback.invoke(this, context, str);
            if (invoke != null) {
                return invoke;
            }
        }
        return str;
    }

    /**
     * Returns true and does nothing else while clickable is false. Otherwise it clears the flag,
     * posts ItemClickRunnable to run 500 ms later, records the click, and returns the click
     * callback's answer, or false when there is no callback.
     */
    public boolean handleItemClick(int i, View view) {
        View view2 = view;
        if (this.clickable) {
            this.clickable = false;
            HandlerHook.viewPostDelay(view2, new ItemClickRunnable(this, 95), 500L);
            if (!this.clickable) {
                this.tracker.forwardClick(createTagInfo(i));
                ThreeArgCallback<PrivacyRestrictionItemView, View, Integer, Boolean> clickCallback = this.itemMarker.getClickCallback();
                if (clickCallback != null) {
                    return ((Boolean) clickCallback.invoke(this, view, Integer.valueOf(i))).booleanValue();
                }
                return false;
            }
        }
        return true;
    }

    /**
     * The selection is always tracked before the optional select callback runs.
     */
    public void onItemSelected(int i, View view) {
        this.tracker.forwardSelect(createTagInfo(i));
        ThreeArgCallback<PrivacyRestrictionItemView, View, Integer, Unit> selectCallback = this.itemMarker.getSelectCallback();
        if (selectCallback != null) {
            selectCallback.invoke(this, view, Integer.valueOf(i));
        }
    }

    /**
     * Never returns null: a missing restriction is replaced by a fresh item with fixed default
     * fields.
     */
    public final PrivacySettingsRestrictionItem getPrivacyItem() {
        PrivacySettingsManager2 privacySettingsManager2 = PrivacySettingsManager2.INSTANCE;
        String itemKey = this.itemMarker.getItemKey();
        PrivacySettingsRestrictionItem findRestriction = PrivacySettingsManager2.findRestriction(0, itemKey);
        if (findRestriction == null) {
            return new PrivacySettingsRestrictionItem(0, 0, null, 0, -1, null);
        }
        return findRestriction;
    }

    @Override
    public final void onStart() {
        PrivacySettingsRepository settingsRepository = PrivacyServiceLocator.getSettingsRepository();
        PrivacyItemRefreshCallback privacyItemRefreshCallback = this.refreshCallback;
        // Registers on the repository's static listener list so that settings results reach
        // refreshCallback.
        PrivacySettingsRepository.listeners.add(privacyItemRefreshCallback);
        this.tracker.forwardStart(createTagData());
    }

    @Override
    public final void onResume() {
        PrivacySettingsRepository settingsRepository = PrivacyServiceLocator.getSettingsRepository();
        PrivacyItemRefreshCallback privacyItemRefreshCallback = this.refreshCallback;
        PrivacySettingsRepository.listeners.remove(privacyItemRefreshCallback);
        // Resume is tracked with the same kind of tag data as start.
        this.tracker.forwardResume(createTagData());
    }

    /**
     * The row text comes only from getTipsText; the incoming text is ignored.
     */
    @Override
    public CharSequence getText(Context context, CharSequence charSequence) {
        return getTipsText(context);
    }
}
