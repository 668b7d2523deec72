/*
 * Applies a photo selection change to the presenter's item list and asks the presenter to refresh.
 * It then logs a "save_local_photo_selection" analytics event that describes the edit session and
 * whether the photo was selected or unselected.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class PhotoSelectHandler implements PhotoSelectListener {
    public final ListConfig2 presenter;

    public PhotoSelectHandler(ListConfig2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSelectChanged(int position, boolean isSelected) {
        // The item is updated in place before the refresh, so the refresh sees the new state.
        ListProtector.get(presenter.imageItems, position).isSelected = isSelected;
        presenter.refreshSelection();
        ListConfig2 config = this.presenter;
        config.getClass();
        // The event's action_type records the direction of the change.
        String actionType = isSelected ? "select_photo" : "unselect_photo";
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("creation_id", config.editModel.getCreationId());
        builder.putSanitized("enter_from", "video_edit_page");
        builder.putSanitized("shoot_way", config.editModel.mShootWay);
        builder.putSanitized("content_source", ContentInfoUtils.getContentSourceType(config.editModel));
        builder.putSanitized("content_type", ContentInfoUtils.getContentTypeStr(config.editModel));
        builder.putSanitized("shoot_tab_name", ContentInfoUtils.getShootModeName(config.editModel));
        // putInt takes the value first and the key second; these counts come from the creative
        // model's common analytics data.
        builder.putInt(config.editModel.creativeModel.commonMobModel.originVideoCount, "video_cnt");
        builder.putInt(config.editModel.creativeModel.commonMobModel.originPhotoCount, "pic_cnt");
        builder.putSanitized("entrance_type", config.entranceType);
        // Both option flags are always sent as 1 for this event.
        builder.putInt(1, "is_save_format_option");
        builder.putInt(1, "is_choose_photo_option");
        builder.putSanitized("action_type", actionType);
        EventTracker43.trackEventAll("save_local_photo_selection", builder.params);
    }
}
