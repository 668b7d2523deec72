/*
 * Experiment whose value is the ordered list of inbox filter tab names, read from the primary
 * settings provider. It falls back to five default tabs: primary, secondary, request, unread and
 * starred. Listeners subscribe on the settings list key, not on the experiment key that
 * getExperimentKey reports.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import java.util.List;

public final class ProfessionalInboxTabExp extends ExpValueCache {
    public static final ProfessionalInboxTabExp INSTANCE = new ProfessionalInboxTabExp();
    /**
     * The defaults are built once from each tab type's serialized name, in this display order.
     */
    public static final List<String> DEFAULT_TABS = ListUtils16.listOf(new String[]{
        FilterTabType.PRIMARY.getSerializedName(),
        FilterTabType.SECONDARY.getSerializedName(),
        FilterTabType.REQUEST.getSerializedName(),
        FilterTabType.UNREAD.getSerializedName(),
        FilterTabType.STARRED.getSerializedName()
    });

    @Override
    public final Object getDefaultValue() {
        return DEFAULT_TABS;
    }

    @Override
    public final Object getAbValue() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        Class<List> valueClass = List.class;
        Object value = settings.getValue(valueClass, DEFAULT_TABS, "tt_im_creator_professional_inbox_filter_item_list", false);
        List<String> listValue = (List<String>) value;
        // Both null and an empty list fall back to the defaults, so this method never returns an
        // empty tab list.
        if (listValue == null) {
            return DEFAULT_TABS;
        }
        boolean isEmpty = listValue.isEmpty();
        if (isEmpty) {
            return DEFAULT_TABS;
        }
        return listValue;
    }

    @Override
    public final KClassRef2 getValueType() {
        // A new type reference is created on every call, whereas the integer experiments keep
        // theirs in a TYPE constant.
        return ReflectionFactoryHolder.createKClass(List.class);
    }

    @Override
    public final String getExperimentKey() {
        return "professional_inbox_tab_simply";
    }

    @Override
    public final String getExperimentName() {
        return "ProfessionalInboxTabSimplyExperiment";
    }

    @Override
    public final void subscribe(ExperimentValueCallback callback) {
        // The key here differs from getExperimentKey; it is the settings key that getAbValue
        // reads, so subscribers hear about changes to that list.
        String key = "tt_im_creator_professional_inbox_filter_item_list";
        ConfigManager2.getInstance().addListener(key, callback);
    }
}
