/*
 * Describes the Inbox home-screen shortcut: a fixed id, event name, type and label resource. It
 * also holds an icon URL and a single click schema, both read from the "inbox" item in
 * FeedLauncherShortcutExp.itemsByType, with built-in defaults. isShortcutEnabled is always true,
 * while isEnable reads the inboxGuide flag from ShortcutGuideSettings.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.launcershortcut.ab.FeedLauncherShortcutAddSettingsModelItem;
import com.ss.android.ugc.aweme.notice.api.services.INoticeService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class InboxShortcutSpec implements ActionRecord {
    public final List<String> schemaList;
    public final String iconUrl;
    public final boolean shortcutEnabled;

    public InboxShortcutSpec() {
        String defaultIconUrl = "https://cdn.example/icons/inbox_icon.png";
        String defaultClickAction = "//chat/center?enter_method=home_screen_icon&enter_from=home_screen_icon";

        LinkedHashMap<String, FeedLauncherShortcutAddSettingsModelItem> itemsByType =
                (LinkedHashMap) FeedLauncherShortcutExp.itemsByType;
        FeedLauncherShortcutAddSettingsModelItem iconItem = itemsByType.get("inbox");
        String url;
        // The two lookups use the same key, but each field falls back on its own. An "inbox" item
        // with a null iconUrl and a set schema gives the default icon and the configured schema;
        // no item gives both defaults.
        if (iconItem == null || (url = iconItem.iconUrl) == null) {
            url = defaultIconUrl;
        }
        this.iconUrl = url;
        FeedLauncherShortcutAddSettingsModelItem schemaItem = itemsByType.get("inbox");
        String schema;
        if (schemaItem == null || (schema = schemaItem.schema) == null) {
            schema = defaultClickAction;
        }
        // An immutable one-element list holds the chosen schema, so getSchemaList never returns an
        // empty list.
        this.schemaList = Collections.singletonList(schema);
        this.shortcutEnabled = true;
    }

    @Override
    public final List<String> getSchemaList() {
        return schemaList;
    }

    @Override
    public final IconResource4 getIconResource() {
        // The icon resource comes from INoticeService via ServiceManager on each call, separate
        // from the stored iconUrl.
        return ServiceManager.get().getService(INoticeService.class).LIZIZ();
    }

    @Override
    public final String getShortcutId() {
        return "home_screen_icon_inbox";
    }

    @Override
    public final String getEventName() {
        return "tiktok_inbox";
    }

    @Override
    public final String getLabel(Context context) {
        return context.getString(R.string.jp9);
    }

    @Override
    public final String getIconUrl() {
        return iconUrl;
    }

    @Override
    public final boolean isShortcutEnabled() {
        return shortcutEnabled;
    }

    @Override
    public final String getType() {
        return "inbox";
    }

    @Override
    public final boolean isEnable() {
        return ShortcutGuideSettings.config.inboxGuide;
    }
}
