/*
 * Builds quick-select entries from the template manager, capped at the configured maximum. Primary
 * templates take room first, and secondary templates fill whatever is left. In the merged list the
 * secondaries come before the primaries, and each entry is wrapped with type 1 for secondary or 0
 * for primary. clear does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeboardEditorSetting;

import java.util.ArrayList;
import java.util.List;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public final class NoticeboardTemplateLoader implements TemplateFragmentCallback {
    @Override
    public final void clear() {
    }

    @Override
    public final void loadTemplates() {
        int templateQuickSelectMaxCount = MultiGuestNoticeboardEditorSetting.INSTANCE.getTemplateQuickSelectMaxCount();
        NoticeboardTemplateManager manager = NoticeboardTemplateManager.instance;
        manager.getClass();
        List primaryList = CollectionHelpers.takeFirst(NoticeboardTemplateManager.primaryTemplates, templateQuickSelectMaxCount);
        manager.getClass();
        List<NoticeboardTemplate> secondaryTemplates = NoticeboardTemplateManager.secondaryTemplates;
        manager.getClass();
        // The room left for secondaries is the maximum minus the primaries kept; for example, a
        // maximum of 5 with 3 primaries leaves 2, and with 7 primaries leaves 0.
        List list = CollectionHelpers.takeFirst(secondaryTemplates, (templateQuickSelectMaxCount - Math.min(templateQuickSelectMaxCount, NoticeboardTemplateManager.primaryTemplates.size())));
        int i = 0;
        // The primaries are appended after the secondaries, which is what the type test below
        // relies on.
        List merged = CollectionHelpers.plus(list, primaryList);
        ArrayList arrayList = new ArrayList();
        for (Object obj : merged) {
            int i2 = i + 1;
            // The index can only turn negative through int overflow, in which case an
            // index-overflow error is raised instead.
            if (i >= 0) {
                NoticeboardTemplate template = (NoticeboardTemplate) obj;
                NoticeboardTemplateManager.instance.getClass();
                // Type defaults to 1. With 2 secondaries and 3 primaries, the threshold is 5 - 3 =
                // 2, so indices 0 and 1 keep type 1 while 2 through 4 get 0.
                int i3 = 1;
                // The trailing primary templates get type 0, and the secondary ones before them get type 1.
                if (i >= merged.size() - primaryList.size()) {
                    i3 = 0;
                }
                arrayList.add(new TemplateQuickSelectInfo(i3, template));
                i = i2;
            } else {
                IndexHelpers.throwIndexOverflow();
                throw null;
            }
        }
    }
}
