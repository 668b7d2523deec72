package app.ui;

/**
 * 预览卡片入口类型。
 */
public final class PreviewCardEntryType extends EntryType2 {

    public PreviewCardEntryType() {
        // This string key identifies the entry type. Keep it stable for code that matches on it.
        super("preview_card");
    }
}
