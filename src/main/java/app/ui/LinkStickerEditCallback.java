/*
 * Implements LinkStickerData for the link sticker edit panel: addItem logs a panel-exit analytics
 * event, removeItem logs an input-error event, and the three boolean methods check input against
 * two length limits and the component's URL pattern. The method names do not describe these
 * bodies, so go by the code. Only addItem and isSelected read the component.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData;

/**
 * LinkStickerEditCallback.java
 * 链接贴纸编辑回调，记录编辑面板的操作事件
 *
 * 职责：
 * 1. 上报编辑面板的退出事件
 * 2. 上报输入错误提示事件
 * 3. 校验输入长度与URL格式
 */
public final class LinkStickerEditCallback implements LinkStickerData {

    /**
     * Supplies the edit model for addItem and the URL pattern for isSelected; a null component
     * makes both throw.
     */
    public final LinkStickerComponent component;

    public LinkStickerEditCallback(LinkStickerComponent component) {
        this.component = component;
    }

    /**
     * Collects seven parameters and sends them as link_sticker_edit_panel_exit; exitMethod is
     * passed through as given.
     */
    @Override
    public void addItem(String exitMethod) {
        // 记录用户退出编辑面板
        EventParams3 eventParams3 = new EventParams3();

        eventParams3.putSanitized("creation_id", this.component.getVideoPublishEditModel3().getCreationId());
        eventParams3.putSanitized("enter_method", "click_button");

        String enterFrom = ContentInfoUtils.getEnterFromForMob(this.component.getVideoPublishEditModel3(), true);
        // A null enter-from value is put as an empty string instead.
        if (enterFrom == null) {
            enterFrom = "";
        }
        eventParams3.putSanitized("shoot_enter_from", enterFrom);

        ShootExtraData shootExtraData = this.component.getVideoPublishEditModel3().getCreativeFlowData().getShootExtraData();
        // The value is null when the creative flow has no shoot extra data.
        eventParams3.putSanitized("shoot_enter_method", shootExtraData != null ? shootExtraData.getShootEnterMethod() : null);
        eventParams3.putSanitized("enter_from", "video_edit_page");
        eventParams3.putSanitized("exit_method", exitMethod);

        EventLogger13.trackEventAll("link_sticker_edit_panel_exit", eventParams3.params);
    }

    @Override
    public void removeItem(String errorType) {
        // 记录输入错误
        EventParams3 eventParams3 = new EventParams3();
        eventParams3.putSanitized("error_type", errorType);
        EventLogger13.trackEventAll("link_sticker_input_error_warning_show", eventParams3.params);
    }

    /**
     * Limit is inclusive: 1000 chars gives true, 1001 gives false; null input throws.
     */
    @Override
    public boolean containsItem(String input) {
        // 长度不超过1000
        return input.length() <= 1000;
    }

    /**
     * No trimming or length check runs first; the result rests wholly on the component's pattern.
     */
    @Override
    public boolean isSelected(String input) {
        // URL模式匹配时返回true
        return this.component.urlPattern.matches(input);
    }

    /**
     * Looser limit than containsItem: 2500 chars passes here but fails the 1000-char check.
     */
    @Override
    public boolean isLocked(String input) {
        // 长度不超过4000
        return input.length() <= 4000;
    }
}
