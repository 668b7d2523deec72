/*
 * Turns the filter on or off when a record mode tab is selected, using tag lists fixed once at
 * class load by a feature flag. With the flag on, TAB_TAGS holds the live and templates tags, and
 * SHOOT_TAB_TAGS starts with the record-now tag followed by four timed shoot tags. With the flag
 * off, record-now moves into TAB_TAGS and SHOOT_TAB_TAGS keeps only the four shoot tags.
 * handleTabSelection switches the beauty delegate and then sends either a panel-shown call or a
 * reset call to one filter target.
 */
package app.ui;

import java.util.List;

/**
 * Enables or disables the filter depending on the selected record tab.
 */
public final class AdapterApi {
    public final FilterApi2 filterApi;

    /**
     * Any of the three may be null; handleTabSelection checks each one before use and skips any
     * that is missing.
     */
    public AdapterApi(
            FilterApi2 filterApi,
            RecordAdapterApi recordAdapterApi,
            BeautyFilterDelegateApi beautyFilterDelegateApi) {
        this.filterApi = filterApi;
        this.recordAdapterApi = recordAdapterApi;
        this.beautyFilterDelegateApi = beautyFilterDelegateApi;
    }

    public final RecordAdapterApi recordAdapterApi;

    public final BeautyFilterDelegateApi beautyFilterDelegateApi;

    public static final List<String> SHOOT_TAB_TAGS;

    public static final String[] TAB_TAGS;

    static {
        // The flag is read separately for each field, and both fields are final, so a later change
        // to the flag does not alter these lists.
        if (FeatureFlagHolder11.isEnabled())
            TAB_TAGS = new String[]{
                RecordTabType.LIVE.getTag(),
                RecordTabType.TEMPLATES.getTag()
        };
        else
            TAB_TAGS = new String[]{
                RecordTabType.RECORD_NOW.getTag(),
                RecordTabType.LIVE.getTag(),
                RecordTabType.TEMPLATES.getTag()
        };

        if (FeatureFlagHolder11.isEnabled())
            SHOOT_TAB_TAGS = ListUtils16.asList(new String[]{
                RecordTabType.RECORD_NOW.getTag(),
                "RecordShoot15s",
                "RecordShoot60s",
                "RecordShoot180s",
                "RecordShoot600s"
        });

        else
            SHOOT_TAB_TAGS = ListUtils16.asList(new String[]{
                "RecordShoot15s",
                "RecordShoot60s",
                "RecordShoot180s",
                "RecordShoot600s"
        });
    }

    public final void handleTabSelection(ModeEvent event) {
        String tag = event.tag;
        // A null tag is replaced so that the lookup never receives null.
        if (tag == null) {
            tag = "";
        }

        // Tabs in TAB_TAGS enable the filter and show its panel, all others disable and reset it
        if (ArrayUtils.contains(tag, TAB_TAGS)) {
            if (beautyFilterDelegateApi != null) beautyFilterDelegateApi.setFilterEnabled(true);
            // When recordAdapterApi is present, filterApi is never used, even if the camera event
            // or its value is null and the call is skipped. For example, selecting LIVE while the
            // camera event value is null enables the beauty delegate but shows no panel.
            if (recordAdapterApi != null) {
                var cameraEvent = recordAdapterApi.getCameraEvent();
                if (cameraEvent != null) {
                    var filterResource = cameraEvent.getValue();
                    if (filterResource != null) filterResource.onPanelShown();
                }
            } else {
                // filterApi is the fallback only when recordAdapterApi itself is null.
                if (filterApi != null) filterApi.onPanelShown();
            }
        } else {
            if (beautyFilterDelegateApi != null) beautyFilterDelegateApi.setFilterEnabled(false);
            // The reset path mirrors the enable path: the same target is chosen, but resetFilter
            // is called instead of onPanelShown.
            if (recordAdapterApi != null) {
                var cameraEvent = recordAdapterApi.getCameraEvent();
                if (cameraEvent != null) {
                    var filterResource = cameraEvent.getValue();
                    if (filterResource != null) filterResource.resetFilter();
                }
            } else {
                if (filterApi != null) filterApi.resetFilter();
            }
        }
    }
}
