package alrelin.api.anchor;

/**
 * 更新地址显示设置
 */
public final class AnchorLocationSettingsUpdateResponse {
}
