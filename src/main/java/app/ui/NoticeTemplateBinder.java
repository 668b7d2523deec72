/*
 * Sets up a notice dialog's bottom buttons from the notice's UI template. bindNotice walks the
 * template's button list and routes type 0 to the negative button and type 2 to the positive one.
 * bindButton sets the label and picks the click behavior. A button with a schema URL gets a
 * SchemaClickListener; one without gets a listener tied to the dialog only when its first action
 * is 1.
 */
package app.ui;

import Y.ACListenerS146S0100000_28;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralTemplateNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;
import com.ss.android.ugc.aweme.notice.repo.list.uitemplate.NoticeUITemplateButton;

import java.util.List;

public final class NoticeTemplateBinder implements NoticeBinder {
    public static void bindButton(HostView2 hostView, NoticeUITemplateButton noticeUITemplateButton, NoticeActions notificationDialog) {
        hostView.setText(noticeUITemplateButton.content);
        String schemaUrl = noticeUITemplateButton.schemaUrl;
        // Null and empty schema URLs both fall through to the action check.
        if (schemaUrl == null || !StringUtils3.isNotEmpty(schemaUrl)) {
            List<Integer> list = noticeUITemplateButton.actions;
            // action 1 on a button without a schema is handled by the dialog itself
            if ((list != null && !list.isEmpty()) && ((Number) ListProtector.get(list, 0)).intValue() == 1) {
                ViewUtils5.setOnClickListener(hostView, new ACListenerS146S0100000_28(notificationDialog, 57));
                return;
            }
            // Without a schema or a leading action 1, the button keeps its new text but gets no
            // click listener from here.
            return;
        }
        ViewUtils5.setOnClickListener(hostView, new SchemaClickListener(hostView, schemaUrl));
    }

    @Override
    public final void bindNotice(MusNotice musNotice, NoticeActions notificationDialog) {
        List<NoticeUITemplateButton> list;
        Integer num;
        GeneralTemplateNotice generalTemplateNotice = musNotice.templateNotice;
        // If the template notice, its UI template or its button list is missing, nothing is bound
        // and both buttons stay as they were.
        if (!(generalTemplateNotice == null || generalTemplateNotice.uiTemplate == null || (list = generalTemplateNotice.uiTemplate.bottomButtons) == null)) {
            for (NoticeUITemplateButton noticeUITemplateButton : list) {
                // Buttons with a null type, or with any type other than 0 or 2, are skipped.
                if ((num = noticeUITemplateButton.type) != null) {
                    if (num.intValue() == 0) {
                        bindButton(notificationDialog.getNegativeButton(), noticeUITemplateButton, notificationDialog);
                    } else if (num.intValue() == 2) {
                        bindButton(notificationDialog.getPositiveButton(), noticeUITemplateButton, notificationDialog);
                    }
                }
            }
        }
    }

    /**
     * Attach and detach need no setup or cleanup for template notices.
     */
    @Override
    public final void onAttachedToWindow() {
    }

    @Override
    public final void onDetachedFromWindow() {
    }
}
