/*
 * Logs the outcome of pre-downloading one noticeboard template, with its id. No emitter is
 * involved, so neither result is passed on.
 */
package app.ui;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public final class PreDownloadCallback3 implements DraftItem {
    public final NoticeboardTemplate template;

    public PreDownloadCallback3(NoticeboardTemplate noticeboardTemplate) {
        this.template = noticeboardTemplate;
    }

    @Override
	public final void onError(Throwable th) {
        Logger20.info("NoticeBoardDialogPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preDownloadTemplates fail, templateId = ").append(this.template.noticeboardTemplateId).append(", throwable: ").append(th)));
    }

    @Override
	public final void onSuccess(DraftItem2 draftItem2) {
        Logger20.info("NoticeBoardDialogPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preDownloadTemplates success, templateId = ").append(this.template.noticeboardTemplateId)));
    }
}
